/*
 * Stand-in for Firebase Authentication's UserInfo, which is not served here: the profile of a
 * signed-in account.
 */
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getDisplayName();

    Uri getPhotoUrl();
}
