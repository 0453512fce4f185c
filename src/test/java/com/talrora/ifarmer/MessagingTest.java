/*
 * Checks how MyFirebaseMessagingService handles an incoming Firebase messaging intent: a message
 * with a notification body must post a notification titled "ifarmer" that opens MainActivity, and
 * a message carrying only data must post nothing. Each test starts the service with create and
 * startCommand, then inspects the shadow NotificationManager.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talrora.ifarmer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message becomes a notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void deliveredMessageIsNotifiedAndOpensTheMainScreen() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.body", "Tomato prices are up today");
        // startCommand hands the intent to onStartCommand with flags 0 and start id 1, which is
        // how the message is delivered.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("ifarmer", shadowOf(notification).getContentTitle().toString());
        assertEquals("Tomato prices are up today", shadowOf(notification).getContentText().toString());
        // The shadow exposes the Intent wrapped by the PendingIntent, so the screen it opens can
        // be checked without firing it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("price", "up");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A size of 0 means no notification of any id was posted.
        assertEquals(0, shadowOf(manager).size());
    }
}
