/*
 * Lists records that a remote service returns for one commodity and variety, filtered by the value
 * in DataManager.MANDIS. onCreate applies the stored language, prepares the progress bar and a
 * vertical RecyclerView, copies request and display values from DataManager's static fields, and
 * starts the first fetch; the refresh menu item repeats that fetch. getcommodity sends the
 * commodity, variety and mandis values through Retrofit. When a response carries a body, it
 * replaces the list with a new ComMandisAdapter. The spinner is shown when each fetch starts and
 * hidden on every outcome.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.adapter.ComMandisAdapter;
import com.talrora.ifarmer.api.ComMandisApi;
import com.talrora.ifarmer.model.OmarketModel;
import com.talrora.ifarmer.pojo.Omarketpojo;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GetComMandis extends AppCompatActivity {
    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    private ComMandisAdapter comMandisAdapter;
    private ArrayList<Omarketpojo> data;
    private ProgressBar progressBar;
    /**
     * mandis, comname and variety are the request parameters. dis_comname and dis_variety are only
     * displayed, in the action bar and the two header text views.
     */
    public String mandis,comname,variety,dis_comname,dis_variety;
    TextView iv_comname,iv_variety;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lan = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_commandis);

        progressBar = (ProgressBar)findViewById(R.id.id_progressBar);
        // Tints the indeterminate spinner drawable with the app's primary colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor( this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        iv_recyclerview = (RecyclerView)findViewById(R.id.id_recyclerview);
        // The RecyclerView's own size does not depend on its contents. Each fetch installs a new
        // adapter instead of changing the old one.
        iv_recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        iv_recyclerview.setLayoutManager(linearLayoutManager);

        // Copied once here, so every later refresh queries with these captured values even if
        // DataManager's fields change in the meantime.
        mandis = DataManager.MANDIS;
        comname = DataManager.MAN_COM;
        variety = DataManager.MAN_VAR;
        dis_comname = DataManager.DIS_COM;
        dis_variety = DataManager.DIS_VAR;

        if(getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(dis_comname);
            // The subtitle is the R.string.txt_var text, a colon and the variety. For example, if
            // that string is "Variety" and the variety is "Local", it reads "Variety: Local".
            actionbar.setSubtitle(getString(R.string.txt_var)+": "+dis_variety);
        }

        iv_comname = (TextView)findViewById(R.id.id_comname);
        iv_variety = (TextView)findViewById(R.id.id_variety);

        iv_comname.setText(dis_comname);
        iv_variety.setText(dis_variety);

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
            // The refresh item from menu_commodity re-runs the same request with the same
            // parameters.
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
     * Builds a new Retrofit client on each call and sends the request asynchronously. enqueue
     * returns at once, and on Android Retrofit delivers the callback on the main thread, so the
     * callback may update views directly. Earlier requests are not cancelled, so when refreshes
     * overlap, the last response to arrive decides the list shown.
     */
    public void getcommodity() {

        progressBar.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://farmdata.example/zandroid/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        ComMandisApi api = retrofit.create(ComMandisApi.class);
        // Arguments go in the order commodity, variety, mandis, and must match the parameter order
        // declared on ComMandisApi.getOmarketpojo.
        Call<OmarketModel> call = api.getOmarketpojo(comname,variety,mandis);
        call.enqueue(new Callback<OmarketModel>() {
            @Override
            public void onResponse(Call<OmarketModel> call, Response<OmarketModel> response) {
                // body() is null for a non-2xx response. In that case only the spinner is hidden,
                // and any list from an earlier successful fetch stays on screen.
                OmarketModel model = response.body();
                if (model == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The returned records are copied into a new list owned by the new adapter.
                // Setting that adapter replaces the previous results rather than adding to them.
                data = new ArrayList<>(model.getOmarketpojo());
                comMandisAdapter = new ComMandisAdapter(data);
                iv_recyclerview.setAdapter(comMandisAdapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<OmarketModel> call, Throwable t) {
                // A null message becomes the text "null" through String.valueOf, so Log.d always
                // receives a non-null string.
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
