/*
 * Robolectric tests that walk the app's first screens: signing in, the start screen's list of
 * twelve rows, and the settings screen's language choice and sign-out. Each test follows the
 * screens one after another. TestSupport.next pops the intent an activity started, checks its
 * class, and builds that screen from the same intent. setUp signs out of the shared FirebaseAuth
 * instance, so with nobody signed in the start screen finishes at once and hands on to
 * LoginActivity. Tests that need the list itself call TestSupport.signIn first.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.talrora.ifarmer.activity.AdserviceActivity;
import com.talrora.ifarmer.activity.BuyActivity;
import com.talrora.ifarmer.activity.DealersActivity;
import com.talrora.ifarmer.activity.GovtActivity;
import com.talrora.ifarmer.activity.LoginActivity;
import com.talrora.ifarmer.activity.MandisActivity;
import com.talrora.ifarmer.activity.OrganicFarming;
import com.talrora.ifarmer.activity.SettingsActivity;
import com.talrora.ifarmer.activity.TerraceActivity;
import com.talrora.ifarmer.activity.WantActivity;
import com.talrora.ifarmer.activity.WeatherActivity;
import com.talrora.ifarmer.activity.WelcomeActivity;
import com.talrora.ifarmer.fragment.HomeFragment;
import com.talrora.ifarmer.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign in, the start screen and its settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * startApp must run before any activity is built, because it creates the Picasso provider that
     * Android would create when the process starts.
     */
    @Before
    public void setUp() {
        TestSupport.startApp();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Makes and binds a fresh holder straight from the adapter, without waiting for layout, so
     * rows such as 11 can be reached even if the list has not laid them out. View type 0 is passed
     * for every position.
     */
    private static View row(WelcomeActivity welcome, int position) {
        RecyclerView list = welcome.findViewById(R.id.id_recyclerview);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The id must name a TextView (or a subclass) inside view, or the cast or the getText call
     * fails.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Works only when nobody is signed in, which setUp ensures: the start screen finishes during
     * setup() and has already started LoginActivity.
     */
    private static LoginActivity signInScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.isFinishing());
        return TestSupport.next(welcome, LoginActivity.class);
    }

    @Test
    public void signInLeadsToTheStartScreen() {
        LoginActivity login = signInScreen();
        ((EditText) login.findViewById(R.id.id_email)).setText("farmer@example.com");
        ((EditText) login.findViewById(R.id.id_password)).setText("secret1");
        login.findViewById(R.id.id_login).performClick();
        assertTrue(login.isFinishing());
        WelcomeActivity welcome = TestSupport.next(login, WelcomeActivity.class);

        RecyclerView list = welcome.findViewById(R.id.id_recyclerview);
        assertEquals(12, list.getAdapter().getItemCount());
        // Unlike row(), this reads the holder the list laid out itself. It would be null if
        // position 0 had not been laid out.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Today's Market Price", text(first, R.id.id_title));
        View desc = first.findViewById(R.id.id_desc);
        assertEquals(View.GONE, desc.getVisibility());
        // The description starts hidden. The more and less controls on the same row toggle it
        // between VISIBLE and GONE.
        first.findViewById(R.id.id_more).performClick();
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertTrue(text(first, R.id.id_desc).startsWith("Economic price"));
        first.findViewById(R.id.id_less).performClick();
        assertEquals(View.GONE, desc.getVisibility());

        WebView banner = welcome.findViewById(R.id.id_bigbanner);
        // The WebView's shadow records the last URL loaded and the client that was set, so the
        // test can check both without a network.
        assertEquals(welcome.Large_URL, shadowOf(banner).getLastLoadedUrl());
        assertEquals("NextPage", shadowOf(banner).getWebViewClient().getClass().getSimpleName());
    }

    @Test
    public void emptyFieldsSignNobodyIn() {
        LoginActivity login = signInScreen();
        ((EditText) login.findViewById(R.id.id_password)).setText("secret1");
        // With the email field empty the click only shows a toast. Only the latest toast is read,
        // so each case is checked right after its own click.
        login.findViewById(R.id.id_login).performClick();
        assertEquals("Enter email address!", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.id_email)).setText("farmer@example.com");
        ((EditText) login.findViewById(R.id.id_password)).setText("");
        login.findViewById(R.id.id_login).performClick();
        assertEquals("Enter password!", ShadowToast.getTextOfLatestToast());
        // Neither click signed anybody in, and the screen stays open, because it finishes only on
        // success.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Signing in first keeps the start screen from handing on to LoginActivity, so its own
        // rows can be clicked.
        TestSupport.signIn();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The order must match the adapter's positions 0 to 11. For example, row 11 is
        // SettingsActivity, which the later tests reach through row(welcome, 11).
        Class<?>[] screens = {GovtActivity.class, MandisActivity.class, HomeFragment.class, DealersActivity.class,
                BuyActivity.class, WantActivity.class, OrganicFarming.class, TerraceActivity.class, NewsFragment.class,
                WeatherActivity.class, AdserviceActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(welcome, i).findViewById(R.id.id_open).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tamilChosenInSettingsShowsOnTheStartScreen() {
        TestSupport.signIn();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        row(welcome, 11).findViewById(R.id.id_open).performClick();
        SettingsActivity settings = TestSupport.next(welcome, SettingsActivity.class);
        // Picking Tamil makes settings start the start screen again, which the test builds as a
        // new activity from that intent.
        settings.findViewById(R.id.id_tamil).performClick();

        WelcomeActivity tamil = TestSupport.next(settings, WelcomeActivity.class);
        View first = row(tamil, 0);
        // The first row's title and its more label must now be in Tamil.
        assertEquals("இன்றைய சந்தை விலை", text(first, R.id.id_title));
        assertEquals("மேலும்", text(first, R.id.more));
    }

    @Test
    public void signingOutLeadsToTheSignInScreen() {
        TestSupport.signIn();
        // The controller is kept so the start screen can be stopped and brought back, as it would
        // be while settings covers it.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        row(welcome, 11).findViewById(R.id.id_open).performClick();
        SettingsActivity settings = TestSupport.next(welcome, SettingsActivity.class);
        // Stopping the start screen before the sign-out means the change is only seen when it
        // comes back to the front.
        controller.pause().stop();
        settings.findViewById(R.id.id_signout).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(settings.isFinishing());

        // Android's order from stopped back to front is restart, start, resume. With nobody signed
        // in, the start screen must then have started LoginActivity, which next() asserts.
        controller.restart().start().resume();
        TestSupport.next(welcome, LoginActivity.class);
    }
}
