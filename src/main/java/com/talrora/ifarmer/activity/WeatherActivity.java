/*
 * Fetches forecast rows and place matches through a Retrofit ForecastApi, each call asynchronous
 * with its answer handled in a callback. A forecast is adopted only when the server answers well.
 * Then city, lat and lon change, the subtitle shows the city, and showdays groups the rows by date
 * into days, which each RecyclerViewFragment reads back through getAdapter(day). A search replaces
 * the places in the ListView, and tapping one marks it and requests its forecast. Refresh repeats
 * the last adopted place. Every request first checks the network, and every failure ends in a
 * toast.
 */
package com.talrora.ifarmer.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.hamweather.aeris.response.PlacesResponse;
import com.talrora.ifarmer.R;
import com.talrora.ifarmer.Utils.Constants;
import com.talrora.ifarmer.Utils.EditTextEnterListener;
import com.talrora.ifarmer.Utils.EnterPressedDelegate;
import com.talrora.ifarmer.Utils.NetworkCheck;
import com.talrora.ifarmer.Utils.ParseResult;
import com.talrora.ifarmer.Utils.TaskResult;
import com.talrora.ifarmer.adapter.ForecastAdapter;
import com.talrora.ifarmer.adapter.PlacesAdapter;
import com.talrora.ifarmer.api.ForecastApi;
import com.talrora.ifarmer.fragment.RecyclerViewFragment;
import com.talrora.ifarmer.fragment.RefreshInterface;
import com.talrora.ifarmer.pojo.Forecastpojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The forecast of a city, one list per day (at most three days). The search field lists the places
 * matching its text; tapping one shows that place's forecast.
 */
public class WeatherActivity extends AppCompatActivity implements RefreshInterface, EnterPressedDelegate {
    /**
     * Index i of both arrays belongs to day i. Their length of three caps how many days are shown,
     * however many the server sends.
     */
    private static final int[] DAY_TITLES = {R.id.weather_day0_title, R.id.weather_day1_title, R.id.weather_day2_title};
    private static final int[] DAY_CONTAINERS = {R.id.weather_day0, R.id.weather_day1, R.id.weather_day2};
    ActionBar actionbar;
    EditText et_search;
    ListView lv_places;
    private PlacesAdapter placesAdapter;
    private ForecastApi forecastApi;
    // The place whose forecast is shown; refresh fetches it again.
    private String city = Constants.DEFAULT_CITY;
    /**
     * These coordinates are sent along with city and change only together with it, on a good
     * forecast answer.
     */
    private String lat = Constants.DEFAULT_LAT;
    private String lon = Constants.DEFAULT_LON;
    /**
     * Holds one list of rows per distinct date, in first-seen order. showdays rebuilds it in place
     * and getAdapter reads it, so it may hold more days than there are containers.
     */
    private final ArrayList<ArrayList<Forecastpojo>> days = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {//Called when the weather activity is starting.
        super.onCreate(savedInstanceState);
        //Language
        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String, String> lang = dataManager.get_lang();
        String getlang = lang.get(DataManager.LANG);
        // This is the same locale switch as the terrace screens, done before setContentView so the
        // layout and getString use the saved language.
        Locale myLocale = new Locale(getlang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_weather);
        //Check SupportActionBar is not null then go inside
        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.weather_title));
        }
        et_search = (EditText) findViewById(R.id.weather_search);
        // The listener gets this activity as its EnterPressedDelegate, whose onEnterPressed below
        // starts a place search.
        et_search.setOnKeyListener(new EditTextEnterListener(this));
        lv_places = (ListView) findViewById(R.id.weather_places);
        // The list starts empty, and getplaces fills it.
        placesAdapter = new PlacesAdapter(new ArrayList<PlacesResponse>(), this);
        lv_places.setAdapter(placesAdapter);
        lv_places.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlacesResponse place = placesAdapter.getItem(position);
                // The tapped row is marked before the request is sent, so the mark stays even if
                // that forecast fails and the previous place remains in use.
                placesAdapter.setSelectedIndex(position);
                placesAdapter.notifyDataSetChanged();
                getforecast(place.getName(), place.getLat(), place.getLon());
            }
        });
        // ForecastApi's relative paths resolve against this base, which ends in a slash so they
        // append to it. Jackson turns the JSON answers into Forecastpojo and PlacesResponse lists.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://weather.example/weather/")
                //For RX Android
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        forecastApi = retrofit.create(ForecastApi.class);
        // The first load uses the default place from Constants.
        getforecast(city, lat, lon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the id_refresh item of this menu is handled below, and other items fall through to
        // the superclass.
        getMenuInflater().inflate(R.menu.menu_commodity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.id_refresh:
                refreshPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void refreshPressed() {
        // Re-requests the last place that answered well, not the last one tapped.
        getforecast(city, lat, lon);
    }

    /*
    Enter in the search field: list the places matching its text.
     */
    @Override
    public void onEnterPressed(int viewId, EditText editText) {
        // The text is trimmed, so surrounding spaces never reach the query. An empty field still
        // sends a request.
        getplaces(editText.getText().toString().trim());
    }

    /*
    The adapter of one day's list, for RecyclerViewFragment; none for a day that has no forecast (yet).
     */
    public RecyclerView.Adapter<?> getAdapter(int day) {
        // A fragment may ask for a day after a newer answer has shrunk days, so an out-of-range
        // day gets null instead of an exception. Each call wraps that day's current list in a
        // fresh adapter.
        if (day >= days.size()) {
            return null;
        }
        return new ForecastAdapter(days.get(day));
    }

    /*
    Get the forecast of a place from the server
     */
    public void getforecast(final String name, final String plat, final String plon) {
        // When offline, the toast is shown and the visible forecast and place stay as they were.
        if (!online()) {
            return;
        }
        Call<List<Forecastpojo>> call = forecastApi.getForecast(name, plat, plon);
        call.enqueue(new retrofit2.Callback<List<Forecastpojo>>() {
            @Override
            public void onResponse(Call<List<Forecastpojo>> call, Response<List<Forecastpojo>> response) {
                // A 404 is read as an unknown city and gets its own message. Any other failing
                // status, or a missing body, shows the generic bad-response text.
                if (response.code() == 404) {
                    showMessage(TaskResult.BAD_RESPONSE, ParseResult.CITY_NOT_FOUND);
                } else if (!response.isSuccessful() || response.body() == null) {
                    showMessage(TaskResult.BAD_RESPONSE, null);
                } else {
                    // State is adopted only here, so a failed request leaves refresh pointing at
                    // the last good place.
                    city = name;
                    lat = plat;
                    lon = plon;
                    if (actionbar != null) {
                        actionbar.setSubtitle(city);
                    }
                    showdays(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Forecastpojo>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null".
                Log.d("Error", String.valueOf(t.getMessage()));
                showMessage(TaskResult.IO_EXCEPTION, null);
            }
        });
    }

    /*
    Get the places matching a text from the server
     */
    public void getplaces(String name) {
        if (!online()) {
            return;
        }
        Call<List<PlacesResponse>> call = forecastApi.getPlaces(name);
        call.enqueue(new retrofit2.Callback<List<PlacesResponse>>() {
            @Override
            public void onResponse(Call<List<PlacesResponse>> call, Response<List<PlacesResponse>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showMessage(TaskResult.BAD_RESPONSE, null);
                    return;
                }
                // The selection is cleared before the list is swapped, because old positions don't
                // match the new places.
                placesAdapter.setSelectedIndex(-1);
                placesAdapter.setList(response.body());
                placesAdapter.notifyDataSetChanged();
                // An empty match list is a valid answer: the list is cleared and the not-found
                // message is shown.
                if (response.body().isEmpty()) {
                    showMessage(TaskResult.SUCCESS, ParseResult.CITY_NOT_FOUND);
                }
            }

            @Override
            public void onFailure(Call<List<PlacesResponse>> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                showMessage(TaskResult.IO_EXCEPTION, null);
            }
        });
    }

    /*
    Split the rows by date and show each day's list in its own fragment
     */
    private void showdays(List<Forecastpojo> rows) {
        // Example: rows dated A, A, B, C, D give days [[A,A],[B],[C],[D]] and dates [A,B,C,D], and
        // the loop below shows only A to C. Grouping keys on the exact date string, so rows of one
        // date need not be next to each other.
        ArrayList<String> dates = new ArrayList<>();
        // days is cleared and refilled in place, so getAdapter sees only the new answer.
        days.clear();
        for (Forecastpojo row : rows) {
            int day = dates.indexOf(row.getDate());
            if (day < 0) {
                day = dates.size();
                dates.add(row.getDate());
                days.add(new ArrayList<Forecastpojo>());
            }
            days.get(day).add(row);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every container is visited. A day with rows gets a new fragment carrying its index under
        // "day". A day without rows loses its title and any fragment left from an earlier answer.
        for (int day = 0; day < DAY_CONTAINERS.length; day++) {
            TextView title = (TextView) findViewById(DAY_TITLES[day]);
            if (day < days.size()) {
                title.setText(dates.get(day));
                title.setVisibility(View.VISIBLE);
                RecyclerViewFragment fragment = new RecyclerViewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("day", day);
                fragment.setArguments(bundle);
                // replace swaps out whatever the container held, so repeated answers don't stack
                // fragments.
                transaction.replace(DAY_CONTAINERS[day], fragment);
            } else {
                title.setVisibility(View.GONE);
                Fragment old = fragmentManager.findFragmentById(DAY_CONTAINERS[day]);
                if (old != null) {
                    transaction.remove(old);
                }
            }
        }
        // The answer may come after the screen was left; then there is nothing to show it in.
        transaction.commitAllowingStateLoss();
    }

    /*
    Without a network connection: say so, and fetch nothing
     */
    private boolean online() {
        // Returns false after showing a toast, and both fetch methods stop on false.
        if (NetworkCheck.checkInternetConnection(this)) {
            return true;
        }
        Toast.makeText(this, getString(R.string.weather_no_network), Toast.LENGTH_SHORT).show();
        return false;
    }

    private void showMessage(TaskResult taskResult, ParseResult parseResult) {
        // CITY_NOT_FOUND wins over the task result, then IO_EXCEPTION, and anything else falls
        // back to the bad-response text. For example, (SUCCESS, CITY_NOT_FOUND) from an empty
        // place list shows not-found, while (BAD_RESPONSE, null) shows bad response.
        int text = R.string.weather_bad_response;
        if (parseResult == ParseResult.CITY_NOT_FOUND) {
            text = R.string.weather_city_not_found;
        } else if (taskResult == TaskResult.IO_EXCEPTION) {
            text = R.string.weather_io_exception;
        }
        Toast.makeText(this, getString(text), Toast.LENGTH_SHORT).show();
    }
}
