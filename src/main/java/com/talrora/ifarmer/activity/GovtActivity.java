package com.talrora.ifarmer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.talrora.ifarmer.R;

import java.util.HashMap;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class GovtActivity extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionbar;
    CardView iv_vegetables;
    CardView iv_fruits;
    CardView iv_pulses;
    CardView iv_cereals;
    CardView iv_spices;
    CardView iv_others;
    Intent intent;
    String category_name;
    String title;
    //SmallAdBanner
    public String Small_URL = "http://agrimarket.example/ad/govtad.html";
    WebView wv_small = null;
    DataManager dataManager;

    @Override
    //Called when the activity is starting.
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Language
        dataManager = new DataManager(getApplicationContext());
        HashMap<String, String> lang = dataManager.get_lang();
        String getlang = lang.get(DataManager.LANG);
        Locale myLocale = new Locale(getlang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_govtdata);
        //Check SupportActionBar is not null then go inside
        if (getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.txt_gtmark));

        }
        iv_vegetables =  (CardView) findViewById(R.id.id_vegetables);
        iv_fruits =  (CardView) findViewById(R.id.id_fruits);
        iv_pulses =   (CardView) findViewById(R.id.id_pulses);
        iv_cereals =  (CardView) findViewById(R.id.id_cereals);
        iv_spices =  (CardView) findViewById(R.id.id_spices);
        iv_others =    (CardView) findViewById(R.id.id_others);
        //Handling Click Listener
        iv_vegetables.setOnClickListener(this);
        iv_fruits.setOnClickListener(this);
        iv_pulses.setOnClickListener(this);
        iv_cereals.setOnClickListener(this);
        iv_spices.setOnClickListener(this);
        iv_others.setOnClickListener(this);
        //SmallAdBanner
        wv_small = (WebView) findViewById(R.id.id_smallbanner);
        wv_small.clearCache(true);
        wv_small.clearHistory();
        wv_small.loadUrl(Small_URL);
        wv_small.getSettings().setLoadsImagesAutomatically(true);
        wv_small.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_small.getSettings().setJavaScriptEnabled(true);
    }
    /*
    Handling Click Listener
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // on below line we are checking
            // for vegetables images
            case R.id.id_vegetables:

                category_name = "Vegetables";
                title = getString(R.string.txt_vegetables);
                callcommodity(category_name,title);

                break;
            // on below line we are checking
            // for fruits images
            case R.id.id_fruits:

                category_name = "Fruits";
                title = getString(R.string.txt_fruits);
                callcommodity(category_name,title);

                break;
            // on below line we are checking
            // for pulses images
            case R.id.id_pulses:
                category_name = "Pulses";
                title = getString(R.string.txt_pulses);
                callcommodity(category_name,title);

                break;
            // on below line we are checking
            // for cereals images
            case R.id.id_cereals:

                category_name = "Cereals";
                title = getString(R.string.txt_cereals);
                callcommodity(category_name,title);

                break;
            // on below line we are checking
            // for spices images
            case R.id.id_spices:
                category_name = "Spices";
                title = getString(R.string.txt_spices);
                callcommodity(category_name,title);

                break;
            // on below line we are checking
            // for others images
            case R.id.id_others:
                category_name = "Others";
                title = getString(R.string.txt_others);
                callcommodity(category_name,title);

                break;
        }
    }
    public void callcommodity(String category_name,String title){
        DataManager.CATEGORY = category_name;
        DataManager.TITLE = title;
        intent = new Intent(this, GetComCat.class);
        startActivity(intent);
    }
    /*
    Handling Overflow OnClick Listener
    @param item The menu item that was selected.
                This value cannot be null.
    @return boolean Return false to allow normal menu processing to
             proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /*
    Keyboard Navigation Backbutton
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
