/*
 * Tests the Buy/Sell and iNeed boards and the main screen's posts against Firebase Realtime
 * Database with a signed-in user. setUp empties the whole database, so a newly submitted post is
 * the only row and sits at position 0. Tests fill a form, submit it, read the first row of the
 * list screen, open the detail, and check the dial and SMS intents. Other tests check that lists
 * stop following the database once their screen is gone, that incomplete forms write nothing, and
 * where each main-screen card leads.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.activity.BuyActivity;
import com.talrora.ifarmer.activity.BuyDetailActivity;
import com.talrora.ifarmer.activity.BuyPostActivity;
import com.talrora.ifarmer.activity.ComingActivity;
import com.talrora.ifarmer.activity.DealersActivity;
import com.talrora.ifarmer.activity.GovtActivity;
import com.talrora.ifarmer.activity.ImageActivity;
import com.talrora.ifarmer.activity.MainActivity;
import com.talrora.ifarmer.activity.PostActivity;
import com.talrora.ifarmer.activity.WantActivity;
import com.talrora.ifarmer.activity.WantDetailActivity;
import com.talrora.ifarmer.activity.WantPostActivity;
import com.talrora.ifarmer.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Buy/Sell, iNeed, the main screen and its posts. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
        TestSupport.signIn();
        // Setting the root to null deletes data left by earlier tests.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // The start screen keeps the signed-in user's name for the posts.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static View firstRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Idling delivers pending database callbacks to the adapter before the list is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row is only laid out after the measure and layout calls above; otherwise the holder
        // would be null.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertCallAndSms(Activity detail, String number) {
        detail.findViewById(R.id.id_call).performClick();
        // getNextStartedActivity removes each intent as it reads it, so the call must be checked
        // before the SMS.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial intent carries the number exactly as typed, as a tel: URI.
        assertEquals("tel:" + number, call.getDataString());
        detail.findViewById(R.id.id_message).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + number, sms.getDataString());
    }

    @Test
    public void listingPostedShowsInTheBuyGridAndOpensItsDetail() {
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        buy.findViewById(R.id.fab).performClick();
        BuyPostActivity form = TestSupport.next(buy, BuyPostActivity.class);
        fill(form, R.id.id_commodityname, "Tomato");
        fill(form, R.id.id_quantity, "50");
        fill(form, R.id.id_price, "1200");
        fill(form, R.id.id_mobile, "9876500011");
        fill(form, R.id.id_imageurl, "http://images.example/tomato.png");
        form.findViewById(R.id.id_submitbtn).performClick();
        // A complete form closes itself after submitting.
        assertTrue(form.isFinishing());

        View row = firstRow(buy, R.id.id_rvbuy);
        assertEquals("Tomato", text(row, R.id.id_comname));
        // Quantity gets " kg" added and price gets a rupee prefix, while the detail screen shows
        // quantity without a unit.
        assertEquals("50 kg", text(row, R.id.id_qty));
        assertEquals("₹ 1200", text(row, R.id.id_price));
        // This is the display name kept by WelcomeActivity in setUp.
        assertEquals("farmer", text(row, R.id.id_dpname));
        row.performClick();
        BuyDetailActivity detail = TestSupport.next(buy, BuyDetailActivity.class);
        assertEquals("Tomato", text(detail.getWindow().getDecorView(), R.id.id_comname));
        assertEquals("₹ 1200", text(detail.getWindow().getDecorView(), R.id.id_price));
        assertCallAndSms(detail, "9876500011");
    }

    @Test
    public void needPostedShowsInTheWantGridAndOpensItsDetail() {
        WantActivity want = Robolectric.buildActivity(WantActivity.class).setup().get();
        want.findViewById(R.id.fab).performClick();
        WantPostActivity form = TestSupport.next(want, WantPostActivity.class);
        fill(form, R.id.id_commodityname, "Paddy seed");
        fill(form, R.id.id_quantity, "20");
        fill(form, R.id.id_mobile, "9876500012");
        form.findViewById(R.id.id_submitbtn).performClick();

        View row = firstRow(want, R.id.id_rvwant);
        assertEquals("Paddy seed", text(row, R.id.id_comname));
        row.performClick();
        WantDetailActivity detail = TestSupport.next(want, WantDetailActivity.class);
        assertEquals("20", text(detail.getWindow().getDecorView(), R.id.id_qty));
        assertCallAndSms(detail, "9876500012");
    }

    @Test
    public void listsFollowTheDatabaseOnlyWhileShown() {
        // Both boards are checked the same way, each with its list view and database path.
        TestSupport.assertListsOnlyWhileStarted(BuyActivity.class, R.id.id_rvbuy, "ifarmers/Buy");
        TestSupport.assertListsOnlyWhileStarted(WantActivity.class, R.id.id_rvwant, "ifarmers/Want");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The adapter is held past the screen's lifetime so later writes can be checked against
        // it.
        RecyclerView.Adapter<?> posts = ((RecyclerView) main.get().findViewById(R.id.id_rvpost)).getAdapter();
        main.pause().stop().destroy();
        // This write happens only after destroy; it goes to "ifarmer/Post", the path posts are
        // read from.
        FirebaseDatabase.getInstance().getReference("ifarmer/Post").push().setValue(Collections.singletonMap("Title", "Late"));
        // The database was emptied in setUp, so any row here would have to come from a listener
        // still attached after destroy.
        assertEquals(0, posts.getItemCount());
    }

    @Test
    public void anEmptyFieldPostsNothing() {
        BuyPostActivity buy = Robolectric.buildActivity(BuyPostActivity.class).setup().get();
        fill(buy, R.id.id_commodityname, "Tomato");
        buy.findViewById(R.id.id_submitbtn).performClick();
        // Only the commodity is filled, so the form shows this toast and stays open.
        assertEquals("Please fill all the details above...", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());

        PostActivity post = Robolectric.buildActivity(PostActivity.class).setup().get();
        fill(post, R.id.id_posttitle, "Harvest");
        post.findViewById(R.id.id_submitbtn).performClick();
        assertFalse(post.isFinishing());
        // Neither failed submit wrote anything to its path.
        assertTrue(FirebaseDatabase.getInstance().getReference("ifarmers/Buy").childValues().isEmpty());
        assertTrue(FirebaseDatabase.getInstance().getReference("ifarmer/Post").childValues().isEmpty());
    }

    @Test
    public void mainScreenCardsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // cards and screens are paired by index; the iFarmer data card and the ad service card
        // both open ComingActivity.
        int[] cards = {R.id.id_govtdata, R.id.id_ifarmerdata, R.id.id_buy, R.id.id_want, R.id.id_dealers, R.id.id_adservice};
        Class<?>[] screens = {GovtActivity.class, ComingActivity.class, BuyActivity.class, WantActivity.class,
                DealersActivity.class, ComingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // Each click's intent is removed as it is read, so the next click is checked on its
            // own intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void postMadeShowsOnTheMainScreenAndItsImageOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        PostActivity form = TestSupport.next(main, PostActivity.class);
        fill(form, R.id.id_posttitle, "Harvest");
        fill(form, R.id.id_postdesc, "Paddy harvest starts this week");
        fill(form, R.id.id_imageurl, "http://images.example/paddy.png");
        form.findViewById(R.id.id_submitbtn).performClick();

        View row = firstRow(main, R.id.id_rvpost);
        assertEquals("Harvest", text(row, R.id.id_title));
        assertEquals("Paddy harvest starts this week", text(row, R.id.id_desc));
        row.findViewById(R.id.id_image).performClick();
        ImageActivity image = TestSupport.next(main, ImageActivity.class);
        // ImageActivity receives the post's image address in the "image_url" extra.
        assertEquals("http://images.example/paddy.png", image.getIntent().getStringExtra("image_url"));
    }
}
