/*
 * Stand-in for Firebase Authentication's FirebaseUser, which is not served here: the signed-in
 * account, whose one provider profile is itself.
 */
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String displayName, Uri photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }
}
