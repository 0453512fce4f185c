/*
 * Drives the market price screens from start to finish under Robolectric, against a loopback HTTP
 * server that answers every /zandroid/ request through MarketApi from a JSON fixture. Before each
 * test the fixture is copied into a temporary file and the server is started on a free port.
 * TestSupport.proxyTo then points the app at that port, and afterwards the server is stopped and
 * the default Locale is restored. Tests move from screen to screen by tapping rows, use next to
 * get the screen each tap started, and call rows before reading any row text.
 */
package com.talrora.ifarmer;

import static com.talrora.ifarmer.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.GetCatMandis;
import com.talrora.ifarmer.activity.GetComCat;
import com.talrora.ifarmer.activity.GetComMandis;
import com.talrora.ifarmer.activity.GetCommodity;
import com.talrora.ifarmer.activity.GetDistrict;
import com.talrora.ifarmer.activity.GetMarket;
import com.talrora.ifarmer.activity.GetStates;
import com.talrora.ifarmer.activity.GovtActivity;
import com.talrora.ifarmer.activity.MandisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;

import stubs.MarketApi;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * A fresh folder per test means one test's edits to the copied fixture never reach another
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /**
     * This is the file handed to MarketApi; the refresh test rewrites it and expects the next
     * fetch to return the new price.
     */
    private File data;
    /**
     * Default Locale captured before a test can change the language, so tearDown can put it back.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        locale = Locale.getDefault();
        data = tmp.newFile("market.json");
        // newFile has already created an empty market.json, so without REPLACE_EXISTING Files.copy
        // would throw FileAlreadyExistsException.
        Files.copy(getClass().getResourceAsStream("/market/market.json"), data.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/zandroid/", new MarketApi(data));
        server.start();
        // The chosen port is only known after binding, so it is read back from the server's
        // address.
        TestSupport.proxyTo(server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
        Locale.setDefault(locale);
    }

    /** Waits for the screen's fetch to end (spinner hidden, adapter set) and lays its rows out. */
    private static RecyclerView rows(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.id_recyclerview);
        View spinner = a.findViewById(R.id.id_progressBar);
        // A screen without a progress bar passes as soon as its adapter is set. A failed fetch
        // that never sets an adapter would keep this waiting.
        TestSupport.idleUntil(() -> rv.getAdapter() != null && (spinner == null || spinner.getVisibility() == View.GONE));
        // Robolectric does not lay views out by itself. Without an exact 1080x1920 measure and
        // layout, no rows are bound and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // Only works after rows has laid the list out, and only for positions that fit on screen;
        // otherwise the holder is null and this throws NullPointerException.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String title(AppCompatActivity a) {
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    /** Taps the commodity of that name in GetComCat's list. */
    private static void pick(GetComCat cat, String name) {
        ListView lv = cat.findViewById(R.id.id_lview);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(lv.getAdapter().getItem(i))) {
                // The row view is built fresh from the adapter, and its position also serves as
                // the item id.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return;
            }
        }
        // Fails the test if the name is missing, rather than silently tapping nothing.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void todaysMarketPriceFromCategoryToPriceRecords() throws Exception {
        GovtActivity govt = Robolectric.buildActivity(GovtActivity.class).setup().get();
        govt.findViewById(R.id.id_vegetables).performClick();
        GetComCat cat = next(govt, GetComCat.class);
        assertEquals("Vegetables", title(cat));
        // Each tap below picks one row, so the path becomes Tomato, Tamil Nadu (row 0), Dindigul
        // (row 1), Oddanchatram (row 0).
        pick(cat, "Tomato");

        GetStates states = next(cat, GetStates.class);
        RecyclerView rv = rows(states);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Tamil Nadu", text(row(rv, 0), R.id.id_state));
        assertEquals("Karnataka", text(row(rv, 1), R.id.id_state));
        row(rv, 0).findViewById(R.id.id_state).performClick();

        GetDistrict district = next(states, GetDistrict.class);
        rv = rows(district);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Chennai", text(row(rv, 0), R.id.id_district));
        assertEquals("Dindigul", text(row(rv, 1), R.id.id_district));
        row(rv, 1).findViewById(R.id.id_district).performClick();

        GetMarket market = next(district, GetMarket.class);
        rv = rows(market);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Oddanchatram", text(row(rv, 0), R.id.id_market));
        assertEquals("Palani", text(row(rv, 1), R.id.id_market));
        row(rv, 0).findViewById(R.id.id_market).performClick();

        GetCommodity commodity = next(market, GetCommodity.class);
        assertEquals("Tomato", title(commodity));
        // The subtitle joins the state, district and market chosen along the way with " / ".
        assertEquals("Tamil Nadu / Dindigul / Oddanchatram", String.valueOf(commodity.getSupportActionBar().getSubtitle()));
        rv = rows(commodity);
        assertEquals(1, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals("Tamil Nadu", text(r, R.id.id_state));
        assertEquals("Dindigul", text(r, R.id.id_district));
        assertEquals("Tomato", text(r, R.id.id_commodity));
        assertEquals("Local", text(r, R.id.id_variety));
        assertEquals("12/03/2024", text(r, R.id.id_date));
        assertEquals("Oddanchatram", text(r, R.id.id_market));
        assertEquals("1300", text(r, R.id.id_averageprice));
        assertEquals("1000", text(r, R.id.id_minprice));
        assertEquals("1500", text(r, R.id.id_maxprice));
    }

    @Test
    public void refreshFetchesThePricesAgain() throws Exception {
        // The screen is built directly here, not reached by tapping, so the selection is written
        // straight into DataManager's static fields. Here it is Chennai and Koyambedu, not the
        // first test's path.
        DataManager.COMMODITY = "Tomato";
        DataManager.STATE = "Tamil Nadu";
        DataManager.DISTRICT = "Chennai";
        DataManager.MARKET = "Koyambedu";
        GetCommodity commodity = Robolectric.buildActivity(GetCommodity.class).setup().get();
        RecyclerView rv = rows(commodity);
        // The first adapter is kept so the wait below can tell when refresh installs a new one.
        RecyclerView.Adapter<?> first = rv.getAdapter();
        assertEquals("1400", text(row(rv, 0), R.id.id_averageprice));

        String json = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        // The replacement only matches the fixture's exact text, with one space after the colon;
        // if it matches nothing, the assertion below still sees 1400 and fails.
        Files.write(data.toPath(), json.replace("\"modal_price\": \"1400\"", "\"modal_price\": \"1450\"")
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(commodity).clickMenuItem(R.id.id_refresh);
        // Refresh is expected to install a new adapter, not update the old one in place, so
        // identity is the signal that it finished.
        TestSupport.idleUntil(() -> rv.getAdapter() != first);
        assertEquals("1450", text(row(rows(commodity), 0), R.id.id_averageprice));
    }

    @Test
    public void serverErrorOnlyHidesTheSpinner() throws Exception {
        // The normal handler is removed first, so every request in this test gets the error
        // handler.
        server.removeContext("/zandroid/");
        server.createContext("/zandroid/", exchange -> {
            // A length of -1 sends status 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        DataManager.COMMODITY = "Tomato";
        DataManager.STATE = "Tamil Nadu";
        DataManager.DISTRICT = "Chennai";
        // All three list screens use the same selection and must handle the same failure.
        for (Class<? extends Activity> screen : Arrays.asList(GetStates.class, GetDistrict.class, GetMarket.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            View spinner = shown.findViewById(R.id.id_progressBar);
            TestSupport.idleUntil(() -> spinner.getVisibility() == View.GONE);
            // After the failure the spinner is hidden but no adapter is ever set.
            assertNull(((RecyclerView) shown.findViewById(R.id.id_recyclerview)).getAdapter());
        }
    }

    @Test
    public void commodityWithNoRecordListsNoState() throws Exception {
        GovtActivity govt = Robolectric.buildActivity(GovtActivity.class).setup().get();
        govt.findViewById(R.id.id_fruits).performClick();
        GetComCat cat = next(govt, GetComCat.class);
        assertEquals("Fruits", title(cat));
        pick(cat, "Papaya");
        GetStates states = next(cat, GetStates.class);
        // With no records the screen still sets an adapter, which rows needs in order to return,
        // and that adapter holds 0 rows.
        assertEquals(0, rows(states).getAdapter().getItemCount());
    }

    @Test
    public void liveMandisPriceFromMandiToPriceRows() throws Exception {
        MandisActivity mandis = Robolectric.buildActivity(MandisActivity.class).setup().get();
        RecyclerView rv = rows(mandis);
        assertEquals("Koyambedu", text(row(rv, 0), R.id.id_mname));
        row(rv, 0).findViewById(R.id.id_cv).performClick();

        GetCatMandis cat = next(mandis, GetCatMandis.class);
        assertEquals("Koyambedu", title(cat));
        RecyclerView list = rows(cat);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tomato", text(row(list, 0), R.id.id_comname));
        assertEquals("Hybrid", text(row(list, 0), R.id.id_comvariety));
        // An empty variety shows the name instead.
        assertEquals("Carrot", text(row(list, 1), R.id.id_comname));
        assertEquals("Carrot", text(row(list, 1), R.id.id_comvariety));
        // Tapping Tomato, whose variety is Hybrid, opens its price screen.
        row(list, 0).findViewById(R.id.id_comname).performClick();

        GetComMandis prices = next(cat, GetComMandis.class);
        assertEquals("Tomato", title(prices));
        assertEquals("Hybrid", text(prices.getWindow().getDecorView(), R.id.id_variety));
        rv = rows(prices);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("1 kg", text(row(rv, 0), R.id.id_qty));
        // The price shows the rupee sign, a space and the number; the quantity shows its unit.
        assertEquals("\u20B9 14", text(row(rv, 0), R.id.id_price));
        // This screen writes the date with dashes, while GetCommodity writes it with slashes.
        assertEquals("12-03-2024", text(row(rv, 0), R.id.id_datedt));

        // The commodity with no variety is asked for with an empty one.
        row(list, 1).findViewById(R.id.id_comname).performClick();
        // next again returns the screen started by this second tap from the same list.
        prices = next(cat, GetComMandis.class);
        assertEquals("Carrot", text(prices.getWindow().getDecorView(), R.id.id_variety));
        assertEquals("\u20B9 38", text(row(rows(prices), 0), R.id.id_price));
    }

    @Test
    public void mandiCommoditiesInTamilStillAskInEnglish() throws Exception {
        // The saved language is set to Tamil before any screen is built, so every screen below
        // reads it.
        new DataManager(RuntimeEnvironment.getApplication()).set_lang("ta");
        MandisActivity mandis = Robolectric.buildActivity(MandisActivity.class).setup().get();
        row(rows(mandis), 0).findViewById(R.id.id_cv).performClick();

        GetCatMandis cat = next(mandis, GetCatMandis.class);
        RecyclerView list = rows(cat);
        assertEquals("தக்காளி", text(row(list, 0), R.id.id_comname));
        assertEquals("ஹைபிரிட்", text(row(list, 0), R.id.id_comvariety));
        assertEquals("கேரட்", text(row(list, 1), R.id.id_comvariety));
        row(list, 0).findViewById(R.id.id_comname).performClick();

        GetComMandis prices = next(cat, GetComMandis.class);
        assertEquals("தக்காளி", title(prices));
        // The price matches the English run, so the request still used the English commodity name
        // while the labels show Tamil.
        assertEquals("\u20B9 14", text(row(rows(prices), 0), R.id.id_price));
    }
}
