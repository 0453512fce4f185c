/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which is not served here: a delivered
 * message, read from the extras of the intent that delivered it.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        return data.containsKey("gcm.notification.body") ? new Notification(data) : null;
    }

    public static class Notification {
        private final Bundle data;

        Notification(Bundle data) {
            this.data = data;
        }

        public String getBody() {
            return data.getString("gcm.notification.body");
        }
    }
}
