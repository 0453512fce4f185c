/*
 * Checks the app's fixed pages. Tapping tiles on HomeFragment, NewsFragment and TerraceActivity
 * must open the matching page with the expected title and web address. OrganicFarming must list
 * its topics in order, and AdserviceActivity must load two banner addresses. Web views are checked
 * through the shadow's record of the last loaded address, so nothing is fetched from the network.
 * tap builds the starting screen as an activity, clicks one view, and uses TestSupport.next to
 * return the page that click started.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.activity.AdserviceActivity;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.HomeWebview;
import com.talrora.ifarmer.activity.NewsWebview;
import com.talrora.ifarmer.activity.OrganicFarming;
import com.talrora.ifarmer.activity.TerraceActivity;
import com.talrora.ifarmer.activity.TerraceFertilizerActivity;
import com.talrora.ifarmer.activity.TerraceGardenActivity;
import com.talrora.ifarmer.activity.TerraceUsesActivity;
import com.talrora.ifarmer.fragment.HomeFragment;
import com.talrora.ifarmer.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    private static String loaded(Activity activity, int webViewId) {
        // This is the address last given to the WebView; nothing is downloaded.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    private static String title(AppCompatActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** Opens the tile's page through the screen and returns it. */
    private static <T extends AppCompatActivity> T tap(Class<? extends Activity> screen, int tile, Class<T> page) {
        Activity from = Robolectric.buildActivity(screen).setup().get();
        from.findViewById(tile).performClick();
        return TestSupport.next(from, page);
    }

    @Test
    public void knowledgeTileOpensItsPageInTheSavedLanguage() {
        // HomeFragment is passed to tap as an Activity class and built through buildActivity.
        HomeWebview page = tap(HomeFragment.class, R.id.id_seed, HomeWebview.class);
        assertEquals("Seed Technology", title(page));
        assertEquals("http://farmportal.example/app/zseed_menu.php", loaded(page, R.id.id_webview));

        // The second tap runs with "ta" saved, so the feedback page is opened under the Tamil
        // setting.
        new DataManager(RuntimeEnvironment.getApplication()).set_lang("ta");
        page = tap(HomeFragment.class, R.id.id_feedback, HomeWebview.class);
        assertEquals("Feedback", title(page));
        assertEquals("http://farmportal.example/app/yzfeedback.php", loaded(page, R.id.id_webview));
    }

    @Test
    public void newsTileOpensThePaper() {
        NewsWebview page = tap(NewsFragment.class, R.id.id_tv, NewsWebview.class);
        assertEquals("TV5 News", title(page));
        assertEquals("http://www.tv5news.in", loaded(page, R.id.id_webview));
    }

    @Test
    public void organicFarmingListsItsTopics() {
        OrganicFarming organic = Robolectric.buildActivity(OrganicFarming.class).setup().get();
        // Idling the main looper runs any work the screen posted while starting, before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = organic.findViewById(R.id.id_recyclerview);
        // A measure spec of 0 is UNSPECIFIED with size 0 in both directions; the layout call then
        // gives the list its 1080x1920 bounds so rows are bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_catname))
                    .getText().toString());
        }
        // The order matters: the list must match position by position.
        assertEquals(Arrays.asList("Introduction to Organic Farming", "Composting", "Vermicompost", "Green Manures",
                "Biofertilizers", "Panchagavya", "Organic Pest Management", "Organic Certification"), names);
        assertEquals("Organic Farming", title(organic));
    }

    @Test
    public void eachTerraceCardOpensItsScreen() {
        // Each row holds the tile id, the screen that tile should open, and the title expected
        // both in the action bar and in id_title.
        Object[][] cards = {
                {R.id.id_terrace, TerraceGardenActivity.class, "Terrace Garden"},
                {R.id.id_grdnferti, TerraceFertilizerActivity.class, "Fertilizers for the Terrace"},
                {R.id.id_uses, TerraceUsesActivity.class, "Uses of a Terrace Garden"},
        };
        for (Object[] card : cards) {
            // The cast cannot be checked because the class comes out of an Object array.
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = tap(TerraceActivity.class, (Integer) card[0],
                    (Class<? extends AppCompatActivity>) card[1]);
            assertEquals(card[2], title(screen));
            assertEquals(card[2], ((TextView) screen.findViewById(R.id.id_title)).getText().toString());
            // Only a non-empty description is required; its wording is not checked.
            assertTrue(((TextView) screen.findViewById(R.id.id_desc)).getText().length() > 0);
        }
    }

    @Test
    public void adServicesLoadBothBanners() {
        AdserviceActivity ads = Robolectric.buildActivity(AdserviceActivity.class).setup().get();
        // Each banner has its own WebView, and each one's address is checked separately.
        assertEquals("http://ads.example/ad/adsbad.html", loaded(ads, R.id.id_bigbanner));
        assertEquals("http://ads.example/ad/adssad.html", loaded(ads, R.id.id_smallbanner));
    }
}
