/*
 * Shows market listings for one commodity, state and district. onCreate applies the saved language
 * to the resources, binds the spinner and list, copies the three selection values from static
 * DataManager fields, shows them in the action bar and calls getmarket. getmarket builds a
 * Retrofit client and queues an asynchronous request with those values; on success the returned
 * list is wrapped in a new MarketAdapter, and the refresh menu item repeats the same request. The
 * spinner is shown before each request and hidden when the response or failure callback runs.
 */
package com.talrora.ifarmer.activity;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.adapter.MarketAdapter;
import com.talrora.ifarmer.api.MarketApi;
import com.talrora.ifarmer.model.MarketModel;
import com.talrora.ifarmer.pojo.Marketpojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GetMarket extends AppCompatActivity {
    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    public String comname;
    public String staname;
    private MarketAdapter marketadapter;
    /**
     * Copy of the last downloaded list; each successful response replaces it rather than appending
     * to it.
     */
    private ArrayList<Marketpojo> data;
    public String distname;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {//Called when the activity is starting.
        super.onCreate(savedInstanceState);
        //Language
        DataManager  dataManager = new DataManager(getApplicationContext());
        // The saved language code becomes the default locale and is written into the base
        // context's configuration; this runs before setContentView so the layout and its strings
        // inflate in that language.
        HashMap<String, String> lang = dataManager.get_lang();
        String getlang = lang.get(DataManager.LANG);
        Locale myLocale = new Locale(getlang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_market);
        progressBar  = (ProgressBar) findViewById(R.id.id_progressBar);
        // Tints the indeterminate spinner with colorPrimary; SRC_IN keeps the drawable's shape and
        // replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        iv_recyclerview = (RecyclerView) findViewById(R.id.id_recyclerview);
        // Row changes do not resize the RecyclerView itself, which lets it skip a full layout pass
        // when items change.
        iv_recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        iv_recyclerview.setLayoutManager(layoutManager);
        // The selection is copied once here, and getmarket reads these fields, so a refresh uses
        // the same values even if DataManager changes later.
        comname = DataManager.COMMODITY;
        staname = DataManager.STATE;
        distname = DataManager.DISTRICT;
        //Check SupportActionBar is not null then go inside
        if (getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(comname);
            // For example, state "A" and district "B" give the subtitle "A / B".
            actionbar.setSubtitle(staname+" / "+ distname);
        }
        getmarket();
    }
    /*
    @param menu The OptionsMenu in which items are placed.
    @return You must return true for the menu to be displayed;  if you return false it will not be shown.
    */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_commodity supplies the id_refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_commodity, menu);
        return true;
    }
    /*
    Handle actions on the Overflow menu
    @param item The menu item that was selected.
    @return Return false to allow normal menu processing to proceed, true to consume it here.
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back, and refresh re-runs the same request; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.id_refresh:
                getmarket();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    public void getmarket() {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit instance is built on every call, including each refresh; Jackson turns
        // the JSON body into a MarketModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://agrimarket.example/zandroid/")
                //For RX Android
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        MarketApi marketapi = retrofit.create(MarketApi.class);
        // Arguments are passed in the order commodity, state, district.
        Call<MarketModel> call = marketapi.getMarketpojo(comname,staname,distname);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the views can be changed directly inside them.
        call.enqueue(new retrofit2.Callback<MarketModel>() {
            @Override
            public void onResponse(Call<MarketModel> call, Response<MarketModel> response) {
                MarketModel marketModel = response.body();
                // body() is null for a non-2xx status or an empty body: only the spinner is hidden.
                if (marketModel == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The returned list is copied into a new ArrayList that the adapter then holds.
                data =  new ArrayList<>(marketModel.getMarketpojo());
                // A fresh adapter is installed on each success, so a refresh replaces the whole
                // list instead of merging rows.
                marketadapter = new MarketAdapter(data);
                iv_recyclerview.setAdapter(marketadapter);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<MarketModel> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" before it is
                // logged.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
