/*
 * Sets the app locale from the language stored in DataManager, then shows a screen of 24
 * news-source images above a banner WebView. Every image uses this activity as its click listener.
 * onClick picks the tapped image's display name and web address by view id and stores them in the
 * shared name and url fields. datapass then reads those fields into an Intent and opens
 * NewsWebview. The action bar's up arrow and the hardware back key are both routed to
 * onBackPressed, which delegates to the default behaviour.
 */
package com.talrora.ifarmer.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.NewsWebview;

import java.util.HashMap;
import java.util.Locale;

/**
 * JavaScript is switched on for the banner WebView below, so the matching lint warning is
 * suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsFragment extends AppCompatActivity implements View.OnClickListener {

    /**
     * One view per news source, each looked up in onCreate and wired to this activity's onClick;
     * the switch there has a case for every one of these ids.
     */
    ImageView iv_dinathanthi,iv_dinamalar,iv_dinakaran,iv_malai,iv_dinamani,iv_hindu,iv_vikatan,iv_murasu,iv_oneindia,iv_bbc
            ,iv_puthiya,iv_puthuyugam,iv_inews,iv_indiatoday,iv_oneeng,iv_power,iv_deccan,iv_guardian,iv_tv,iv_dailynews,iv_hindustantime,
            iv_bbceng,iv_ndtv,iv_nbcnew;
    /**
     * Address loaded into the banner WebView each time onCreate runs.
     */
    public String Large_URL="http://adhost.example/banner/newsad.html";
    WebView wv_large=null;
    /**
     * Shared state between onClick and datapass: onClick writes both fields and datapass reads
     * them, so they must be set before datapass is called.
     */
    public String name,url;

    /**
     * Rebuilt on every datapass call; holding it in a field keeps only the latest Intent.
     */
    Intent urlpass;
    ActionBar actionbar;


    @Nullable
    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The locale must be applied before setContentView so the inflated layout and getString
        // resolve in the chosen language.
        super.onCreate(savedInstanceState);

        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String,String> map = dataManager.get_lang();
        // DataManager must hold a language code here, because new Locale throws
        // NullPointerException when given null.
        String lang = map.get(DataManager.LANG);

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;

        // Rewrites the base context's resource configuration so that later resource lookups in
        // this activity use myLocale.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.frag_news);

        // Each id must exist in frag_news; otherwise findViewById returns null and the matching
        // setOnClickListener call below throws.
        iv_dinathanthi= (ImageView)findViewById(R.id.id_dinathanthi);
        iv_dinamalar=(ImageView)findViewById(R.id.id_dinamalar);
        iv_dinakaran=(ImageView)findViewById(R.id.id_dinakaran);
        iv_malai=(ImageView)findViewById(R.id.id_malai);
        iv_dinamani=(ImageView)findViewById(R.id.id_dinamani);
        iv_hindu=(ImageView)findViewById(R.id.id_hindu);
        iv_vikatan=(ImageView)findViewById(R.id.id_vikatan);
        iv_murasu=(ImageView)findViewById(R.id.id_murasu);
        iv_oneindia=(ImageView)findViewById(R.id.id_oneindia);
        iv_bbc=(ImageView)findViewById(R.id.id_bbc);
        iv_puthiya=(ImageView)findViewById(R.id.id_puthiya);
        iv_puthuyugam=(ImageView)findViewById(R.id.id_puthuyugam);
        iv_inews=(ImageView)findViewById(R.id.id_inews);
        iv_indiatoday=(ImageView)findViewById(R.id.id_indiatoday);
        iv_oneeng=(ImageView)findViewById(R.id.id_oneeng);
        iv_power=(ImageView)findViewById(R.id.id_power);
        iv_deccan=(ImageView)findViewById(R.id.id_deccan);
        iv_guardian=(ImageView)findViewById(R.id.id_guardian);
        iv_tv=(ImageView)findViewById(R.id.id_tv);
        iv_dailynews=(ImageView)findViewById(R.id.id_dailynews);
        iv_hindustantime=(ImageView)findViewById(R.id.id_hindustantime);
        iv_bbceng=(ImageView)findViewById(R.id.id_bbceng);
        iv_ndtv=(ImageView)findViewById(R.id.id_ndtv);
        iv_nbcnew=(ImageView)findViewById(R.id.id_nbcnew);

        // All 24 images share this one listener, and onClick tells them apart by view id.
        iv_dinathanthi.setOnClickListener(this);
        iv_dinamalar.setOnClickListener(this);
        iv_dinakaran.setOnClickListener(this);
        iv_malai.setOnClickListener(this);
        iv_dinamani.setOnClickListener(this);
        iv_hindu.setOnClickListener(this);
        iv_vikatan.setOnClickListener(this);
        iv_murasu.setOnClickListener(this);
        iv_oneindia.setOnClickListener(this);
        iv_bbc.setOnClickListener(this);
        iv_puthiya.setOnClickListener(this);
        iv_puthuyugam.setOnClickListener(this);
        iv_inews.setOnClickListener(this);
        iv_indiatoday.setOnClickListener(this);
        iv_oneeng.setOnClickListener(this);
        iv_power.setOnClickListener(this);
        iv_deccan.setOnClickListener(this);
        iv_guardian.setOnClickListener(this);
        iv_tv.setOnClickListener(this);
        iv_dailynews.setOnClickListener(this);
        iv_hindustantime.setOnClickListener(this);
        iv_bbceng.setOnClickListener(this);
        iv_ndtv.setOnClickListener(this);
        iv_nbcnew.setOnClickListener(this);
        // The action bar is absent under a theme without one, so it is configured only when
        // present; enabling home-as-up makes the arrow raise android.R.id.home in
        // onOptionsItemSelected.
        if (getSupportActionBar()!=null) {
            actionbar=getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            // The title comes from a string resource, so it follows the locale set above.
            actionbar.setTitle(getString(R.string.tx_news));}

        wv_large=(WebView)findViewById(R.id.id_bigbanner);
        // Clearing the cache and history before loading means the banner is fetched again rather
        // than served from a stored copy.
        wv_large.clearCache(true);
        wv_large.clearHistory();
        wv_large.loadUrl(Large_URL);
        wv_large.getSettings().setLoadsImagesAutomatically(true);
        wv_large.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_large.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void onClick(View v) {
        // Any view id not listed leaves name and url unchanged and starts nothing.
        switch (v.getId()){

            // Every case has the same shape: set the label passed to the next screen, set its
            // address, then call datapass to launch it.
            case R.id.id_dinathanthi:
                name="தினத்தந்தி";
                url="http://www.dailythanthi.com";
                datapass();
                break;
            case R.id.id_dinamalar:
                name="தினமலர்";
                url="http://www.dinamalar.com";
                datapass();
                break;
            case R.id.id_dinakaran:
                name="தினகரன்";
                url="http://www.dinakaran.com";
                datapass();
                break;
            case R.id.id_malai:
                name="மாலை மலர்";
                url ="http://www.maalaimalar.com";
                datapass();
                break;
            case R.id.id_dinamani:
                name="தினமணி";
                url="http://www.dinamani.com";
                datapass();
                break;
            case R.id.id_hindu:
                name="தி இந்து";
                url="http://tamil.thehindu.com";
                datapass();
                break;
            case R.id.id_vikatan:
                name="விகடன்";
                url="http://www.vikatan.com";
                datapass();
                break;
            case R.id.id_murasu:
                name="தமிழ் முரசு";
                url="http://www.tamilmurasu.com.sg";
                datapass();
                break;
            case R.id.id_oneindia:
                name="ஒன் இந்தியா ";
                url="http://tamil.oneindia.com";
                datapass();
                break;
            case R.id.id_bbc:
                name="பிபிசி தமிழ்";
                url="http://www.bbc.com/tamil";
                datapass();
                break;
            case R.id.id_puthiya:
                name="புதிய தலைமுறை";
                url="http://tv.puthiyathalaimurai.com";
                datapass();
                break;
            case R.id.id_puthuyugam:
                name="புதுயுகம்";
                url="http://www.puthuyugam.tv/index.php";
                datapass();
                break;
            case R.id.id_inews:
                name="iFarmer News";
                url="http://newsportal.example/inews/";
                datapass();
                break;
            case R.id.id_power:
                name="Indian Express";
                url="http://indianexpress.com";
                datapass();
                break;
            case R.id.id_indiatoday:
                name="India Today";
                url="http://indiatoday.intoday.in";
                datapass();
                break;
            case R.id.id_oneeng:
                name="One India";
                url="http://www.oneindia.com";
                datapass();
                break;
            case R.id.id_deccan:
                name="Deccan Chronicle";
                url="http://www.deccanchronicle.com";
                datapass();
                break;
            case R.id.id_guardian:
                name="The Guardian";
                url="http://www.theguardian.com/international";
                datapass();
                break;
            case R.id.id_tv:
                name="TV5 News";
                url="http://www.tv5news.in";
                datapass();
                break;
            case R.id.id_dailynews:
                name="Daily News";
                url="http://www.nydailynews.com";
                datapass();
                break;
            case R.id.id_hindustantime:
                name="Hindustan Times";
                url="http://www.hindustantimes.com";
                datapass();
                break;
            case R.id.id_bbceng:
                name="BBC  English";
                url="http://www.bbc.com";
                datapass();
                break;
            case R.id.id_ndtv:
                name="ND TV";
                url="http://www.ndtv.com";
                datapass();
                break;
            case R.id.id_nbcnew:
                name="NBC News";
                url="http://www.nbcnews.com";
                datapass();
                break;

        }
    }



    /**
     * The extra keys "name" and "url" are the contract with NewsWebview and must match the keys it
     * reads.
     */
    public void datapass(){
        urlpass = new Intent(this,NewsWebview.class);
        urlpass.putExtra("name",name);
        urlpass.putExtra("url",url );
        startActivity(urlpass);
    }
    /**
     * Reached when the up arrow enabled in onCreate is tapped; it is handled as a back press and
     * consumed by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return  true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves as the platform default, which finishes this activity.
        super.onBackPressed();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, so any change to back
        // handling needs to be made there only; every other key goes to the default handler.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
