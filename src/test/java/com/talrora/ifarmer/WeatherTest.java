/*
 * Robolectric tests of the weather screen. Each test serves JSON fixtures from test resources
 * through a local HttpServer and WeatherApi, and the app reaches that server through the proxy
 * system properties set by TestSupport.proxyTo. Replies arrive away from the main thread, so tests
 * wait with idleUntil, which runs the main looper until the screen shows what is expected. Each
 * day's forecast sits in a container (weather_day0, weather_day1, weather_day2) that holds a
 * fragment with a RecyclerView. A day with no data has its title GONE and no fragment. The request
 * counter lets the offline test prove that nothing was fetched.
 */
package com.talrora.ifarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrora.ifarmer.activity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.WeatherApi;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Created by serve() for each test and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Counts every request to /weather/. The handler runs on the server's own thread, hence the
     * atomic counter read from the test thread.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Set by each test before the helpers rows() and enter() use it.
     */
    private WeatherActivity activity;

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    @After
    public void tearDown() {
        // Null if serve() failed before creating the server.
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(String data) throws Exception {
        // The fixture must exist under /weather/ on the test classpath, or getResource gives null
        // and the test fails here.
        final WeatherApi api = new WeatherApi(new File(getClass().getResource("/weather/" + data).toURI()));
        // Port 0 lets the system pick a free port, which is then read back for the proxy.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather/", exchange -> {
            requests.incrementAndGet();
            api.handle(exchange);
        });
        server.start();
        // This must run before the activity is built, so that its first fetch already goes through
        // the proxy.
        TestSupport.proxyTo(server.getAddress().getPort());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows shown in a day's container, each as "time temperature description". */
    private List<String> rows(int container) {
        List<String> rows = new ArrayList<>();
        // Empty until a fragment with a RecyclerView and an adapter is shown in the container, so
        // idleUntil can treat an empty list as not ready yet.
        RecyclerView rv = activity.findViewById(container).findViewById(R.id.recyclerView);
        if (rv == null || rv.getAdapter() == null) {
            return rows;
        }
        // Measures 1080 pixels wide with unbounded height, so every row becomes a child. For
        // example, two forecasts give two children, "06:00 29 °C Clear" and "15:00 36 °C Sunny".
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(text(row, R.id.weather_time) + " " + text(row, R.id.weather_temp) + " "
                    + text(row, R.id.weather_description));
        }
        return rows;
    }

    private void enter(String text) {
        EditText search = activity.findViewById(R.id.weather_search);
        search.setText(text);
        // Only the key-down of Enter is sent. The screen takes it as the search for the field's
        // text.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void showsTheDefaultCitysForecastByDay() throws Exception {
        serve("weather.json");
        activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Waiting for day 1 means both days of the fixture have arrived, since day 0 is read as
        // well.
        TestSupport.idleUntil(() -> !rows(R.id.weather_day1).isEmpty());

        assertEquals("Chennai", activity.getSupportActionBar().getSubtitle());
        assertEquals("2024-06-01", text(activity.getWindow().getDecorView(), R.id.weather_day0_title));
        assertEquals(Arrays.asList("06:00 29 °C Clear", "15:00 36 °C Sunny"), rows(R.id.weather_day0));
        assertEquals("2024-06-02", text(activity.getWindow().getDecorView(), R.id.weather_day1_title));
        assertEquals(Arrays.asList("06:00 28 °C Light rain"), rows(R.id.weather_day1));
        assertEquals(View.GONE, activity.findViewById(R.id.weather_day2_title).getVisibility());
        // The fixture has two dates, so the third day shows no title and holds no fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.weather_day2));
    }

    @Test
    public void searchListsPlacesAndPickingOneShowsItsForecastWhichRefreshFetchesAgain() throws Exception {
        serve("weather.json");
        activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        TestSupport.idleUntil(() -> !rows(R.id.weather_day0).isEmpty());

        enter("PUR");
        final ListView places = activity.findViewById(R.id.weather_places);
        // "PUR" matches two places in the fixture, Jaipur first and Nagpur second.
        TestSupport.idleUntil(() -> places.getAdapter().getCount() == 2);
        View jaipur = places.getAdapter().getView(0, null, places);
        assertEquals("Jaipur Rajasthan India", text(jaipur, R.id.place_name) + " "
                + text(jaipur, R.id.place_state) + " " + text(jaipur, R.id.place_country));
        assertEquals("Nagpur", text(places.getAdapter().getView(1, null, places), R.id.place_name));

        // Clicks position 1, so Nagpur is picked and its forecast replaces Chennai's.
        places.performItemClick(places.getAdapter().getView(1, null, places), 1, 0);
        TestSupport.idleUntil(() -> "Nagpur".equals(activity.getSupportActionBar().getSubtitle()));
        assertEquals(Arrays.asList("09:00 41 °C Hot"), rows(R.id.weather_day0));
        assertEquals("2024-06-03", text(activity.getWindow().getDecorView(), R.id.weather_day0_title));
        assertEquals(View.GONE, activity.findViewById(R.id.weather_day1_title).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.weather_day1));

        final Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.weather_day0);
        shadowOf(activity).clickMenuItem(R.id.id_refresh);
        // A new fragment instance is the sign that the refresh fetched again, because the rows
        // before and after are the same.
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.weather_day0) != shown);
        assertEquals(Arrays.asList("09:00 41 °C Hot"), rows(R.id.weather_day0));
    }

    @Test
    public void aCityTheServiceDoesNotKnowGivesAMessage() throws Exception {
        serve("no-default.json");
        activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // With no-default.json the default city gets no forecast. The count of exactly 1 shows
        // that the start gave one message.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("City not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.weather_day0_title).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.weather_day0));

        enter("Atlantis");
        // The second toast comes from the search for the unknown place, which also leaves the
        // place list empty.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("City not found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.weather_places)).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkItSaysSoAndFetchesNothing() throws Exception {
        serve("weather.json");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen checks before each fetch, and the first toast is
        // already there when setup() returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        enter("Chennai");
        shadowOf(activity).clickMenuItem(R.id.id_refresh);
        // One toast at start, one for the search and one for the refresh make 3.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Gives any request that was sent anyway time to reach the server before the counter is
        // read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, requests.get());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.weather_day0));
    }
}
