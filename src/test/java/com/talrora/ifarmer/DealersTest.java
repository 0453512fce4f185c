/*
 * Robolectric tests that walk the dealer screens as a user would, against data written straight
 * into Firebase Realtime Database under dealers/category. Each category test stores dealers and
 * opens DealersActivity. It then taps through the category, the state and, where the category has
 * one, the district list. Finally it checks the last screen's title path, its rows, and the dial
 * and SMS intents of one row. The last test checks that each dealer list follows its database path
 * only while started, with the path built from the static DataManager fields.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.DealersActivity;
import com.talrora.ifarmer.activity.GetDealCat;
import com.talrora.ifarmer.activity.GetDealers;
import com.talrora.ifarmer.activity.GetFerti;
import com.talrora.ifarmer.activity.GetFertilizers;
import com.talrora.ifarmer.activity.GetIrri;
import com.talrora.ifarmer.activity.GetMachineries;
import com.talrora.ifarmer.activity.GetSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DealersTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    @Test
    public void fertilizersListsTheDistrictsAgencies() {
        // Two dealers sit under Kerala/Idukki and one under Wayanad, and only the first two must
        // be listed, in the order written. Numbers are stored as longs here and as strings in the
        // machineries test, and both must show as plain digits.
        store("Fertilizers/Kerala/Idukki/a1", "Agency_name", "High Range Agro", 9876500001L);
        store("Fertilizers/Kerala/Idukki/a2", "Agency_name", "Cardamom Hills Depot", 9876500002L);
        store("Fertilizers/Kerala/Wayanad/a1", "Agency_name", "Elsewhere Agency", 9876500009L);

        GetDealCat states = openCategory("Fertilizers");
        // The state list carries the chosen category as its subtitle.
        assertEquals("Fertilizers", states.getSupportActionBar().getSubtitle());
        tap(states, R.id.id_lview, "Kerala");
        GetFerti districts = TestSupport.next(states, GetFerti.class);
        tap(districts, R.id.id_lview, "Idukki");
        GetFertilizers list = TestSupport.next(districts, GetFertilizers.class);

        // The title joins category, state and district with slashes, which is the path the dealers
        // were read from under dealers/category.
        assertEquals("Fertilizers/Kerala/Idukki", list.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("High Range Agro 9876500001", "Cardamom Hills Depot 9876500002"), rows(list));
        // Position 1 is the second stored dealer, so both intents must carry its number.
        callAndMessage(list, 1, "9876500002");
    }

    @Test
    public void machineriesListsTheStatesDealers() {
        // Machineries skip the district level: dealers sit directly under the state, and tapping
        // the state opens the list.
        store("Machineries/Punjab/m1", "Dealer", "Doaba Tractors", "9876500011");
        store("Machineries/Punjab/m2", "Dealer", "Malwa Harvesters", "9876500012");

        GetDealCat states = openCategory("Machineries");
        tap(states, R.id.id_lview, "Punjab");
        GetMachineries list = TestSupport.next(states, GetMachineries.class);

        assertEquals("Machineries/Punjab", list.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Doaba Tractors 9876500011", "Malwa Harvesters 9876500012"), rows(list));
        callAndMessage(list, 0, "9876500011");
    }

    @Test
    public void irrigationGoesThroughItsDistrictsToTheDealers() {
        // Irrigation uses its own district screen and list screen, and the Pune dealer must stay
        // out of the Nashik list.
        store("Irrigation System/Maharastra/Nashik/i1", "Dealer", "Nashik Drip Works", 9876500021L);
        store("Irrigation System/Maharastra/Pune/i1", "Dealer", "Pune Sprinklers", 9876500022L);

        GetDealCat states = openCategory("Irrigation System");
        tap(states, R.id.id_lview, "Maharastra");
        GetIrri districts = TestSupport.next(states, GetIrri.class);
        tap(districts, R.id.id_lview, "Nashik");
        GetDealers list = TestSupport.next(districts, GetDealers.class);

        assertEquals("Irrigation System/Maharastra/Nashik", list.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Nashik Drip Works 9876500021"), rows(list));
        callAndMessage(list, 0, "9876500021");
    }

    @Test
    public void seedsListsTheDistrictsDealers() {
        // For seeds, the first list already holds districts with no state level, which is why its
        // screen is named districts here.
        store("Seeds/Tirunelveli/s1", "Dealer", "Tamirabarani Seeds", 9876500031L);
        store("Seeds/Tirunelveli/s2", "Dealer", "Nellai Seed Farm", 9876500032L);

        GetDealCat districts = openCategory("Seeds");
        tap(districts, R.id.id_lview, "Tirunelveli");
        GetSeeds list = TestSupport.next(districts, GetSeeds.class);

        assertEquals("Seeds/Tirunelveli", list.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Tamirabarani Seeds 9876500031", "Nellai Seed Farm 9876500032"), rows(list));
        callAndMessage(list, 1, "9876500032");
    }

    @Test
    public void dealerListsFollowTheDatabaseOnlyWhileShown() {
        // DataManager's static fields choose the path each list screen reads, so they are set
        // before each screen is built. The expected paths show that the machineries and seeds
        // lists leave out DISTRICT.
        DataManager.STATE = "Goa";
        DataManager.DISTRICT = "North Goa";
        DataManager.CATEGORY = "Fertilizers";
        TestSupport.assertListsOnlyWhileStarted(GetFertilizers.class, R.id.id_recyclerview, "dealers/category/Fertilizers/Goa/North Goa");
        DataManager.CATEGORY = "Irrigation System";
        TestSupport.assertListsOnlyWhileStarted(GetDealers.class, R.id.id_recyclerview, "dealers/category/Irrigation System/Goa/North Goa");
        DataManager.CATEGORY = "Machineries";
        TestSupport.assertListsOnlyWhileStarted(GetMachineries.class, R.id.id_recyclerview, "dealers/category/Machineries/Goa");
        DataManager.CATEGORY = "Seeds";
        TestSupport.assertListsOnlyWhileStarted(GetSeeds.class, R.id.id_recyclerview, "dealers/category/Seeds/Goa");
    }

    /** Writes one dealer under dealers/category/{path}. */
    private static void store(String path, String nameKey, String name, Object mobile) {
        // In these tests the name key depends on the category (Agency_name for fertilizers, Dealer
        // for the rest), while the number key is always Mobilenumber.
        Map<String, Object> dealer = new HashMap<>();
        dealer.put(nameKey, name);
        dealer.put("Mobilenumber", mobile);
        FirebaseDatabase.getInstance().getReference("dealers/category/" + path).setValue(dealer);
    }

    /** Opens the dealers screen as the start screen does and taps the category in its list. */
    private static GetDealCat openCategory(String category) {
        // setup drives the activity through create, start and resume, so its list is ready before
        // the tap.
        DealersActivity home = Robolectric.buildActivity(DealersActivity.class).setup().get();
        assertEquals("Dealers", home.getSupportActionBar().getTitle());
        tap(home, R.id.id_lvdealers, category);
        return TestSupport.next(home, GetDealCat.class);
    }

    /**
     * Finds the row whose adapter item equals the text and clicks it through the ListView, so the
     * screen's own item listener runs. An unlisted text fails the test.
     */
    private static void tap(Activity screen, int listId, String text) {
        ListView list = screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(adapter.getItem(i))) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        fail(text + " is not listed");
    }

    /**
     * Measuring and laying out the RecyclerView at a fixed 1080 by 1920 makes it bind view
     * holders, without which findViewHolderForAdapterPosition finds none.
     */
    private static RecyclerView.ViewHolder row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.id_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Each row as "name number". */
    private static List<String> rows(Activity screen) {
        // For example, a dealer named Doaba Tractors becomes one string: the name, a space, then
        // the number text.
        List<String> rows = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.id_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = row(screen, i).itemView;
            rows.add(((TextView) card.findViewById(R.id.id_dlname)).getText() + " "
                    + ((TextView) card.findViewById(R.id.id_dlmobile)).getText());
        }
        return rows;
    }

    private static void callAndMessage(Activity screen, int position, String number) {
        View card = row(screen, position).itemView;
        // The call button must start ACTION_DIAL with a tel: URI, and the message button
        // ACTION_SENDTO with smsto:. getNextStartedActivity takes the oldest intent not yet taken,
        // so each check reads the intent from the click just before it.
        card.findViewById(R.id.id_call).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());

        card.findViewById(R.id.id_message).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + number, sms.getDataString());
    }
}
