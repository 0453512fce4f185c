/*
 * Shows records that a remote service returns for one commodity in one state, district and market.
 * onCreate applies the stored language, prepares the spinner and a vertical RecyclerView, copies
 * the four query values from DataManager's static fields, titles the screen with them and starts
 * the first fetch; the refresh menu item repeats it. getcommodity sends the four values through
 * Retrofit. When the response has a body, it installs a new CommodityAdapter over a copy of the
 * returned list. The spinner is hidden after success, an empty body and failure alike.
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
import com.talrora.ifarmer.adapter.CommodityAdapter;
import com.talrora.ifarmer.api.CommodityApi;
import com.talrora.ifarmer.model.CommodityModel;
import com.talrora.ifarmer.pojo.Commoditypojo;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GetCommodity extends AppCompatActivity {
    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    private CommodityAdapter commodityadapter;
    private ArrayList<Commoditypojo> data;
    private ProgressBar progressBar;
    public String comname,staname,distname,markname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored language is applied to the default locale and this context's resources before
        // setContentView, so layout strings are resolved in it.
        String lan = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_commodity);

        progressBar = (ProgressBar)findViewById(R.id.id_progressBar);
        // Colours the indeterminate spinner with the primary colour from resources.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor( this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        iv_recyclerview = (RecyclerView)findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        iv_recyclerview.setLayoutManager(linearLayoutManager);

        // Captured once: the same four values form the title and subtitle and are the request
        // parameters, so a refresh repeats exactly the query shown in the action bar.
        comname = DataManager.COMMODITY;
        staname = DataManager.STATE;
        distname = DataManager.DISTRICT;
        markname = DataManager.MARKET;

        if(getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(comname);
            // Joins the three place names with slashes; for example, state "A", district "B" and
            // market "C" give "A / B / C".
            actionbar.setSubtitle(staname+" / "+distname+" / "+markname);
        }

        getcommodity();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_commodity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Refresh, defined in menu_commodity, repeats the fetch with the captured values.
            case R.id.id_refresh:
                getcommodity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the spinner, builds a Retrofit client and enqueues the request, so this method returns
     * before any data arrives. Retrofit runs the callback on the main thread, which lets it set
     * the adapter and hide the spinner. A second call before the first finishes starts another
     * request, and whichever response comes back last fills the list.
     */
    public void getcommodity() {

        progressBar.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://farmdata.example/zandroid/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        CommodityApi api = retrofit.create(CommodityApi.class);
        // Arguments go in the order commodity, state, district, market, matching the parameter
        // order of CommodityApi.getCommoditypojo.
        Call<CommodityModel> call = api.getCommoditypojo(comname,staname,distname,markname);
        call.enqueue(new Callback<CommodityModel>() {
            @Override
            public void onResponse(Call<CommodityModel> call, Response<CommodityModel> response) {
                // A null body, as Retrofit gives for non-2xx responses, only stops the spinner and
                // leaves the list from any earlier fetch unchanged.
                CommodityModel model = response.body();
                if (model == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The returned list is copied and handed to a fresh adapter, which fully replaces
                // what the RecyclerView showed before.
                data = new ArrayList<>(model.getCommoditypojo());
                commodityadapter = new CommodityAdapter(data);
                iv_recyclerview.setAdapter(commodityadapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CommodityModel> call, Throwable t) {
                // String.valueOf maps a null exception message to "null", so the log call always
                // gets text.
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
