package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.Callable;

/** What the tests share: the host's start-up, a signed-in user and waiting for the network. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Creates the manifest's provider, as Android does before any activity starts. */
    public static void startApp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.talrora.ifarmer.com.squareup.picasso");
    }

    public static void signIn() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("farmer@example.com", "secret1");
    }

    /** Points the app's HTTP requests at a stand-in server on this machine. */
    public static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until the condition holds (network replies come on it), for 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Checks that the activity started the given screen, and starts it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen, stops it, adds a row under path and starts it again: the list it showed
     * must not have followed the change, and the list shown again must hold the new row.
     */
    public static void assertListsOnlyWhileStarted(Class<? extends Activity> screen, int listId, String path) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        RecyclerView list = controller.get().findViewById(listId);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        int before = shown.getItemCount();
        controller.pause().stop();
        FirebaseDatabase.getInstance().getReference(path).push().setValue(Collections.singletonMap("Mobilenumber", "9876500099"));
        assertEquals(screen.getSimpleName(), before, shown.getItemCount());
        controller.restart().resume();
        assertEquals(screen.getSimpleName(), before + 1, list.getAdapter().getItemCount());
    }
}
