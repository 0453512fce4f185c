/*
 * Stand-in for Firebase Authentication, which is not served here. A plain sign-in stand-in: an
 * e-mail address and a password of six or more characters sign in a user named after the
 * address, for this run of the app. It keeps no password and checks no account.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private static FirebaseAuth instance;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener is told the current state now, and again at every sign-in and sign-out. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        int at = email.indexOf('@');
        if (at < 1 || at == email.length() - 1) {
            return new Task<>(null, new IllegalArgumentException("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return new Task<>(null, new IllegalArgumentException("The password must be 6 characters long or more."));
        }
        currentUser = new FirebaseUser(email.substring(0, at), null);
        changed();
        return new Task<>(new AuthResult(), null);
    }

    public void signOut() {
        currentUser = null;
        changed();
    }

    private void changed() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }
}
