/*
 * The host's part of the start (bash stubs/start), not a test of the app: starts the stand-in
 * servers, fills the Realtime Database stand-in from stubs/data/dealers.json, creates the
 * manifest's providers and launches the MAIN/LAUNCHER activity under Robolectric as Android's
 * launcher would, then prints what the first screen shows. mvn -B test leaves it out.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        HttpServer server = StandInServer.start(0, new File("stubs/data/market.json"), new File("stubs/data/weather.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("firebase.database.json", "stubs/data/dealers.json");

        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        for (ProviderInfo provider : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        Intent launch = packages.getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // A screen that hands on at once (the start screen does when nobody is signed in) leads to the first one shown.
        while (screen.isFinishing()) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }

        CharSequence title = screen.getTitle();
        if (screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null
                && ((AppCompatActivity) screen).getSupportActionBar().getTitle() != null) {
            title = ((AppCompatActivity) screen).getSupportActionBar().getTitle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + title);
        print(screen.findViewById(android.R.id.content));
        server.stop(0);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
