package com.talrora.ifarmer.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * Class AdserviceActivity displays advertisement banners.
 * It initialize the two web views to display the link dynamically from the Url.
 */

@SuppressLint("SetJavaScriptEnabled")
public class AdserviceActivity extends AppCompatActivity {

    // Object declaration for Action bar, WebView.
    ActionBar actionbar;
    WebView wv_small,wv_large;

    /**
     * Two link Url namely Large_Url (For Big ad_banner) and Small_Url(For Small ad_banner)
     */
    public String Large_URL="http://ads.example/ad/adsbad.html";
    public String Small_URL="http://ads.example/ad/adssad.html";

    /**
     * It handles all the obligations like to set language according to the selected language by user,
     * to create an activity_adservices screen, to set title for the action bar
     * to display two different ad (Small,Large) banner in two Web view.
     * It implement the methods used for functional operations.
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // To set and upgrade the language
        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String, String> language = dataManager.get_lang();
        String lang = language.get(DataManager.LANG);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // To set the layout of the advertisement service screen
        setContentView(R.layout.activity_adservices);

        // To display an action bar located on the top of the screen
        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true); // To display the back (up) button in the action bar
            actionbar.setTitle(getString(R.string.txt_adserv)); // To set the title or name to be displayed on the action bar
        }

        /**
         * To display two different ad banners uses Web view.
         * To display the Large ad banner using id < id_bigbanner> and after this the Url is loaded to the <web
         * view ViewGroup>
         * while to display the Small ad banner using id <id_smallbanner>
         */
        // To display the Large ad banner and the Url is loaded to display the banner
        wv_large = (WebView) findViewById(R.id.id_bigbanner);
        wv_large.clearCache(true); // To clear the cache in webview
        wv_large.clearHistory();  // To clear the history in webview
        wv_large.loadUrl(Large_URL); // Initializing webview and displays the Url Large banner page
        wv_large.getSettings().setLoadsImagesAutomatically(true); // To automatically load the images displayed in webpage
        wv_large.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // To automatically open windows for js entry in webpage
        wv_large.getSettings().setJavaScriptEnabled(true); // To display webpage with javascript ability


        // To display the Small ad banner and the Url is loaded to display the banner
        wv_small = (WebView) findViewById(R.id.id_smallbanner);
        wv_small.clearCache(true); // To clear the cache in webview
        wv_small.clearHistory();  // To clear the history in webview
        wv_small.loadUrl(Small_URL); // Initializing webview and displays the Url Small Banner page
        wv_small.getSettings().setLoadsImagesAutomatically(true); // To automatically load the images displayed in webpage
        wv_small.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // To automatically open windows for js entry in webpage
        wv_small.getSettings().setJavaScriptEnabled(true); // To display webpage with javascript ability
    }

    /**
     * Shows offline.html in both the Large and Small banner.
     */
    public void  onReceivedError(WebView view, int errorCode, String description, String failingUrl){
        wv_large.loadUrl("file:///android_asset/offline.html");
        wv_small.loadUrl("file:///android_asset/offline.html");
    }

    // Specifies the MenuItem and call the super method of action bar item selected

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // It handles a user action of back button pressed when it was visiting the advertisement web page

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Switch back to the previous page while using a key like BACK_KEY

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {

       if (keyCode == KeyEvent.KEYCODE_BACK ) {
           onBackPressed();
           return true;
       }

       return super.onKeyDown(keyCode, event);
    }
}
