package com.talrora.ifarmer.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;

import java.util.Locale;

/**
 * Shows one knowledge-base page: HomeFragment passes the tile's title as "name" and the page's address,
 * chosen by language, as "url".
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeWebview extends AppCompatActivity {

    ActionBar actionbar;
    WebView wv_page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_webpage);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getIntent().getStringExtra("name"));
        }

        wv_page = (WebView) findViewById(R.id.id_webview);
        // With a client the page and its redirects and links stay in this WebView, not a browser.
        wv_page.setWebViewClient(new WebViewClient());
        wv_page.getSettings().setLoadsImagesAutomatically(true);
        wv_page.getSettings().setJavaScriptEnabled(true);
        wv_page.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
