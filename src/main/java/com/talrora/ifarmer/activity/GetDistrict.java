/*
 * Fetches the districts for the chosen commodity and state from a web API with Retrofit and lists
 * them in a RecyclerView through DistrictAdapter. onCreate applies the saved language, copies
 * DataManager.COMMODITY and DataManager.STATE into comname and staname, and calls getdistrict. The
 * refresh menu item calls getdistrict again. Each request runs asynchronously, and its callback
 * hides the progress bar whether the request succeeds, returns no body or fails; only a successful
 * body replaces the list's adapter.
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
import com.talrora.ifarmer.adapter.DistrictAdapter;
import com.talrora.ifarmer.api.DistrictApi;
import com.talrora.ifarmer.model.DistrictModel;
import com.talrora.ifarmer.pojo.Districtpojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GetDistrict extends AppCompatActivity {

    ActionBar actionbar;

    private DistrictAdapter districtadapter;
    private ProgressBar progressBar;

    /**
     * Set once in onCreate and used both for the action bar text and as the request parameters, so
     * a refresh sends the same values.
     */
    public String staname, comname;

    RecyclerView iv_recyclerview;

    /**
     * Replaced with a fresh copy of the response list on each successful response.
     */
    private ArrayList<Districtpojo> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same language setup as the other screens. It must run before setContentView so the
        // layout inflates with the saved locale.
        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String,String> lange = dataManager.get_lang();
        String language = lange.get(DataManager.LANG);
        Locale mLocale = new Locale(language);
        Locale.setDefault(mLocale);
        Configuration mConfiguration = new Configuration();
        mConfiguration.locale = mLocale;
        getBaseContext().getResources().updateConfiguration(mConfiguration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_district);

        progressBar = findViewById(R.id.id_progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(GetDistrict.this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        iv_recyclerview = findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        iv_recyclerview.setLayoutManager(llm);

        comname = DataManager.COMMODITY;
        staname = DataManager.STATE;

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(comname);
            actionbar.setSubtitle(staname);
        }

        // Called only after progressBar and iv_recyclerview are assigned, because getdistrict
        // shows progressBar at once and its callback sets the list's adapter.
        getdistrict();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_commodity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Re-queries with the same commodity and state. A request still in flight is not
        // cancelled, so whichever response arrives last sets the adapter.
        if(id == R.id.id_refresh){
            getdistrict();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    public void getdistrict(){
        progressBar.setVisibility(View.VISIBLE);

        // A new Retrofit instance is built on every call. Jackson turns the JSON body into
        // DistrictModel, and the request is used as a plain Call with enqueue rather than as an
        // RxJava type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://farmapp.example/zandroid/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        DistrictApi districtApi = retrofit.create(DistrictApi.class);

        // comname and staname are passed as the two request parameters, in that order.
        Call<DistrictModel> call = districtApi.getDistrictpojo(comname,staname);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the views can be changed directly inside them.
        call.enqueue(new Callback<DistrictModel>() {
            @Override
            public void onResponse(Call<DistrictModel> call, Response<DistrictModel> response) {
                DistrictModel districtModel = response.body();
                // body() is null for a non-2xx status or an empty body: only the spinner is hidden.
                if (districtModel == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The list is copied into a new ArrayList, which the adapter then holds.
                data = new ArrayList<>(districtModel.getDistrictpojo());
                districtadapter = new DistrictAdapter(data);
                // A new adapter replaces the previous one, so each refresh swaps the whole list
                // instead of merging into it.
                iv_recyclerview.setAdapter(districtadapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DistrictModel> call, Throwable t) {
                // onFailure covers network and conversion errors. String.valueOf turns a null
                // message into the text "null".
                Log.d("Error",String.valueOf(t.getMessage()));

                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
