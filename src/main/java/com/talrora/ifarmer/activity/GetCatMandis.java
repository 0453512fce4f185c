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
import com.talrora.ifarmer.adapter.MandisAdapter;
import com.talrora.ifarmer.api.CatMandisApi;
import com.talrora.ifarmer.model.OcommodityModel;
import com.talrora.ifarmer.pojo.Ocommoditypojo;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shows the commodities traded at the mandi picked in MandisActivity, fetched from its file on the
 * server, in the saved language. The refresh item in the menu runs the same fetch again.
 */
public class GetCatMandis extends AppCompatActivity {
    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    private MandisAdapter mandisAdapter;
    private ArrayList<Ocommoditypojo> data;
    private ProgressBar progressBar;
    public String mandis,mandisurl,lan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_catmandis);

        progressBar = (ProgressBar)findViewById(R.id.id_progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor( this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        iv_recyclerview = (RecyclerView)findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        iv_recyclerview.setLayoutManager(linearLayoutManager);

        mandis = DataManager.MANDIS;
        mandisurl = DataManager.MANDISURL;

        if(getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(mandis);
        }

        getcommodity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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

    public void getcommodity() {

        progressBar.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://agrimarket.example/zandroid/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        CatMandisApi api = retrofit.create(CatMandisApi.class);
        Call<OcommodityModel> call = api.getOcommoditypojo(mandisurl);
        call.enqueue(new Callback<OcommodityModel>() {
            @Override
            public void onResponse(Call<OcommodityModel> call, Response<OcommodityModel> response) {
                OcommodityModel model = response.body();
                // A null body (non-2xx status or empty response) keeps the rows shown and only
                // hides the spinner.
                if (model == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                data = new ArrayList<>(model.getOcommoditypojo());
                mandisAdapter = new MandisAdapter(data, lan);
                iv_recyclerview.setAdapter(mandisAdapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<OcommodityModel> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
