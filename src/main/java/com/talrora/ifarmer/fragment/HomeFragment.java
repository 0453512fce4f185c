/*
 * Activity that shows fifteen topic icons with captions and a small web banner, and opens a page
 * for the tapped topic. onCreate reads the saved language from DataManager and applies it as the
 * locale. It then inflates the layout, wires every icon to onClick and loads the banner page into
 * a WebView. onClick picks a caption string and a page URL from the language code and the tapped
 * icon's id, storing them in the name and url fields, and datapass sends both to HomeWebview as
 * intent extras. The up arrow and the back key both end in onBackPressed.
 */
package com.talrora.ifarmer.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.HomeWebview;

import java.util.Locale;
import java.util.Objects;

/**
 * The lint suppression covers the setJavaScriptEnabled(true) call on the banner WebView in
 * onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeFragment extends AppCompatActivity implements View.OnClickListener {


    /**
     * The fifteen tappable icons share onClick and are told apart by view id. iv_advisory and
     * iv_blog are bound to id_adexperts and id_onblog, which are the ids onClick matches.
     */
    ImageView iv_info, iv_seed, iv_horticulture, iv_organic, iv_sericulture, iv_forestry, iv_agrieng, iv_animal,
            iv_technology, iv_special, iv_agrimarket, iv_scheme, iv_advisory, iv_blog, iv_feedback;
    /**
     * Caption labels under the icons. They are only looked up and marked selected, and have no
     * click listeners.
     */
    TextView tx_info, tx_seed, tx_horticulture, tx_organic, tx_sericulture, tx_forestry, tx_agrieng, tx_animal,
            tx_technology, tx_special, tx_agrimarket, tx_scheme, tx_adexperts, tx_onblog, tx_feedback;
    /**
     * name and url are written by onClick just before datapass reads them, so they only hold the
     * values from the most recent tap.
     */
    public String name;
    public String url;
    /**
     * Read once in onCreate. It sets the locale and also chooses which set of URLs onClick uses.
     */
    String lang;
    Intent urlpass;
    ActionBar actionbar;
    DataManager dataManager;
    /**
     * Loaded into wv_small during onCreate. Because it is public and not final, it can be replaced
     * before onCreate runs.
     */
    public String Small_URL = "http://farmportal.example/ad/homead.html";
    /**
     * Stays null until onCreate binds it to id_smallbanner.
     */
    WebView wv_small = null;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The LANG entry of get_lang() supplies the language code. A null entry would make new
        // Locale(lang) below throw NullPointerException.
        dataManager = new DataManager(getApplicationContext());
        lang = dataManager.get_lang().get(DataManager.LANG);

        // Apply the saved language to the app's resources before inflating the UI
        Locale locale = new Locale(lang);
        // setDefault changes the default locale for the whole process, so later locale-dependent
        // formatting anywhere in the app follows it too.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Because the resources are updated here, later getString calls in this activity,
        // including those in onClick, return text in the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.content_more);

        // The title and up arrow are set only when the theme provides an action bar. Without one,
        // onOptionsItemSelected never receives the home item.
        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_knbase));

        }

        // All fifteen icons and labels must exist in content_more. A missing id gives null, and
        // the setSelected and setOnClickListener calls below then throw NullPointerException.
        iv_info = (ImageView) findViewById(R.id.id_info);
        iv_seed = (ImageView) findViewById(R.id.id_seed);
        iv_horticulture = (ImageView) findViewById(R.id.id_horticulture);
        iv_organic = (ImageView) findViewById(R.id.id_organic);
        iv_sericulture = (ImageView) findViewById(R.id.id_sericulture);
        iv_forestry = (ImageView) findViewById(R.id.id_forestry);
        iv_agrieng = (ImageView) findViewById(R.id.id_agrieng);
        iv_animal = (ImageView) findViewById(R.id.id_animal);
        iv_technology = (ImageView) findViewById(R.id.id_technology);
        iv_special = (ImageView) findViewById(R.id.id_special);
        iv_agrimarket = (ImageView) findViewById(R.id.id_agrimarket);
        iv_scheme = (ImageView) findViewById(R.id.id_scheme);
        iv_advisory = (ImageView) findViewById(R.id.id_adexperts);
        iv_blog = (ImageView) findViewById(R.id.id_onblog);
        iv_feedback = (ImageView) findViewById(R.id.id_feedback);

        tx_info = (TextView) findViewById(R.id.tx_info);
        tx_seed = (TextView) findViewById(R.id.tx_seed);
        tx_horticulture = (TextView) findViewById(R.id.tx_horticulture);
        tx_organic = (TextView) findViewById(R.id.tx_organic);
        tx_sericulture = (TextView) findViewById(R.id.tx_sericulture);
        tx_forestry = (TextView) findViewById(R.id.tx_forestry);
        tx_agrieng = (TextView) findViewById(R.id.tx_agrieng);
        tx_animal = (TextView) findViewById(R.id.tx_animal);
        tx_technology = (TextView) findViewById(R.id.tx_technology);
        tx_special = (TextView) findViewById(R.id.tx_special);
        tx_agrimarket = (TextView) findViewById(R.id.tx_agrimarket);
        tx_scheme = (TextView) findViewById(R.id.tx_scheme);
        tx_adexperts = (TextView) findViewById(R.id.tx_adexperts);
        tx_onblog = (TextView) findViewById(R.id.tx_onblog);
        tx_feedback = (TextView) findViewById(R.id.tx_feedback);

        // A TextView that ellipsizes with a marquee scrolls only while it is selected. This makes
        // long captions scroll instead of staying cut off.
        tx_info.setSelected(true);
        tx_seed.setSelected(true);
        tx_horticulture.setSelected(true);
        tx_organic.setSelected(true);
        tx_sericulture.setSelected(true);
        tx_forestry.setSelected(true);
        tx_agrieng.setSelected(true);
        tx_animal.setSelected(true);
        tx_technology.setSelected(true);
        tx_special.setSelected(true);
        tx_agrimarket.setSelected(true);
        tx_scheme.setSelected(true);
        tx_adexperts.setSelected(true);
        tx_onblog.setSelected(true);
        tx_feedback.setSelected(true);

        // To add an icon, register a listener here and add a case to each of the three language
        // switch blocks in onClick.
        iv_info.setOnClickListener(this);
        iv_seed.setOnClickListener(this);
        iv_horticulture.setOnClickListener(this);
        iv_organic.setOnClickListener(this);
        iv_sericulture.setOnClickListener(this);
        iv_forestry.setOnClickListener(this);
        iv_agrieng.setOnClickListener(this);
        iv_animal.setOnClickListener(this);
        iv_technology.setOnClickListener(this);
        iv_special.setOnClickListener(this);
        iv_agrimarket.setOnClickListener(this);
        iv_scheme.setOnClickListener(this);
        iv_advisory.setOnClickListener(this);
        iv_blog.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);

        // id_smallbanner must be a WebView in content_more, or this cast fails.
        wv_small = (WebView) findViewById(R.id.id_smallbanner);

        // clearCache(true) also deletes disk-cached files, so the banner page is fetched again
        // each time the activity is created.
        wv_small.clearCache(true);
        wv_small.clearHistory();
        wv_small.loadUrl(Small_URL);
        // Turns on automatic image loading, JavaScript and windows opened by script for the banner
        // page.
        wv_small.getSettings().setLoadsImagesAutomatically(true);
        wv_small.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_small.getSettings().setJavaScriptEnabled(true);

    }

    // Loads the offline error page into the banner
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        wv_small.loadUrl("file:///android_asset/error_bg.html");
    }

    @Override
    public void onClick(View v) {

        // Id of the tapped icon, matched in whichever of the three language switches runs.
        int viewId = v.getId();
        // Objects.equals comes from java.util.Objects, which Android only provides from API 19
        // (KitKat). Below that level this guard skips all the branches, so a tap opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {


            // "en" and every other code, handled by the final else, use the same set of URLs,
            // while "ta" uses a second set. A null lang also reaches the final else, since
            // Objects.equals accepts null. Example: with lang "ta", tapping id_seed sets name to
            // the txt_seedtech text and url to the yzseed_menu.php page, then calls datapass.
            if (Objects.equals(lang, "en")) {
                // Each case sets name and url before calling datapass, which reads both fields.
                // Setting them after the call would send the previous tap's values.
                switch (viewId) {

                    case R.id.id_info:
                        name = getString(R.string.txt_agriinfo);
                        url = "http://farmportal.example/app/zagriculture_menu.php";
                        datapass();
                        break;
                    case R.id.id_seed:
                        name = getString(R.string.txt_seedtech);
                        url = "http://farmportal.example/app/zseed_menu.php";
                        datapass();
                        break;
                    case R.id.id_horticulture:
                        name = getString(R.string.txt_horiinfo);
                        url = "http://farmportal.example/app/zhorticulture_menu.php";
                        datapass();
                        break;
                    case R.id.id_organic:
                        name = getString(R.string.txt_organicfrms);
                        url = "http://farmportal.example/app/zorganic_farming_menu.php";
                        datapass();
                        break;
                    case R.id.id_sericulture:
                        name = getString(R.string.txt_seritech);
                        url = "http://farmportal.example/app/zsericulture_menu.php";
                        datapass();
                        break;
                    case R.id.id_forestry:
                        name = getString(R.string.txt_forsttech);
                        url = "http://farmportal.example/app/zforestry_menu.php";
                        datapass();
                        break;
                    case R.id.id_agrieng:
                        name = getString(R.string.txt_agrieng);
                        url = "http://farmportal.example/app/zagri_engineering_menu.php";
                        datapass();
                        break;
                    case R.id.id_animal:
                        name = getString(R.string.txt_anihus);
                        url = "http://farmportal.example/app/zanimal_husbandry_menu.php";
                        datapass();
                        break;
                    case R.id.id_technology:
                        name = getString(R.string.txt_techover);
                        url = "http://farmportal.example/app/ztechnologies_menu.php";
                        datapass();
                        break;
                    case R.id.id_special:
                        name = getString(R.string.txt_spltech);
                        url = "http://farmportal.example/app/zspetech_menu.php";
                        datapass();
                        break;
                    case R.id.id_agrimarket:
                        name = getString(R.string.txt_agrimark);
                        url = "http://farmportal.example/app/zagri_marketting_menu.php";
                        datapass();
                        break;
                    case R.id.id_scheme:
                        name = getString(R.string.txt_schemes);
                        url = "http://farmportal.example/app/zschemes_menu.php";
                        datapass();
                        break;
                    case R.id.id_adexperts:
                        name = getString(R.string.txt_advisory);
                        url = "http://farmportal.example/app/zadvisory.php";
                        datapass();
                        break;
                    case R.id.id_onblog:
                        name = getString(R.string.txt_blog);
                        url = "http://farmportal.example/app/zzblogs.php";
                        datapass();
                        break;
                    case R.id.id_feedback:
                        name = getString(R.string.txt_feedback);
                        url = "http://farmportal.example/app/zfeedback.php";
                        datapass();
                        break;
                }
            } else if (Objects.equals(lang, "ta")) {

                // Same fifteen ids and captions as the "en" block; only the url strings differ.
                switch (viewId) {
                    case R.id.id_info:
                        name = getString(R.string.txt_agriinfo);
                        url = "http://farmportal.example/app/yzagriculture_menu.php";
                        datapass();
                        break;
                    case R.id.id_seed:
                        name = getString(R.string.txt_seedtech);
                        url = "http://farmportal.example/app/yzseed_menu.php";
                        datapass();
                        break;
                    case R.id.id_horticulture:
                        name = getString(R.string.txt_horiinfo);
                        url = "http://farmportal.example/app/yzhorticulture_menu.php";
                        datapass();
                        break;
                    case R.id.id_organic:
                        name = getString(R.string.txt_organicfrms);
                        url = "http://farmportal.example/app/yzorganic_farming_menu.php";
                        datapass();
                        break;
                    case R.id.id_sericulture:
                        name = getString(R.string.txt_seritech);
                        url = "http://farmportal.example/app/yzsericulture_menu.php";
                        datapass();
                        break;
                    case R.id.id_forestry:
                        name = getString(R.string.txt_forsttech);
                        url = "http://farmportal.example/app/yzforestry_menu.php";
                        datapass();
                        break;
                    case R.id.id_agrieng:
                        name = getString(R.string.txt_agrieng);
                        url = "http://farmportal.example/app/yzagri_engineering_menu.php";
                        datapass();
                        break;
                    case R.id.id_animal:
                        name = getString(R.string.txt_anihus);
                        url = "http://farmportal.example/app/yzanimal_husbandry_menu.php";
                        datapass();
                        break;
                    case R.id.id_technology:
                        name = getString(R.string.txt_techover);
                        url = "http://farmportal.example/app/yztechnologies_menu.php";
                        datapass();
                        break;
                    case R.id.id_special:
                        name = getString(R.string.txt_spltech);
                        url = "http://farmportal.example/app/yzspetech_menu.php";
                        datapass();
                        break;
                    case R.id.id_agrimarket:
                        name = getString(R.string.txt_agrimark);
                        url = "http://farmportal.example/app/yzagri_marketting_menu.php";
                        datapass();
                        break;
                    case R.id.id_scheme:
                        name = getString(R.string.txt_schemes);
                        url = "http://farmportal.example/app/yzschemes_menu.php";
                        datapass();
                        break;
                    case R.id.id_adexperts:
                        name = getString(R.string.txt_advisory);
                        url = "http://farmportal.example/app/yzadvisory.php";
                        datapass();
                        break;
                    case R.id.id_onblog:
                        name = getString(R.string.txt_blog);
                        url = "http://farmportal.example/app/yzzblogs.php";
                        datapass();
                        break;
                    case R.id.id_feedback:
                name = getString(R.string.txt_feedback);
                        url = "http://farmportal.example/app/yzfeedback.php";
                        datapass();
                        break;
                }
            } else
                switch (viewId) {
                case R.id.id_info:
                    name = getString(R.string.txt_agriinfo);
                    url = "http://farmportal.example/app/zagriculture_menu.php";
                    datapass();
                    break;
                case R.id.id_seed:
                    name = getString(R.string.txt_seedtech);
                    url = "http://farmportal.example/app/zseed_menu.php";
                    datapass();
                    break;
                case R.id.id_horticulture:
                    name = getString(R.string.txt_horiinfo);
                    url = "http://farmportal.example/app/zhorticulture_menu.php";
                    datapass();
                    break;
                case R.id.id_organic:
                    name = getString(R.string.txt_organicfrms);
                    url = "http://farmportal.example/app/zorganic_farming_menu.php";
                    datapass();
                    break;
                case R.id.id_sericulture:
                    name = getString(R.string.txt_seritech);
                    url = "http://farmportal.example/app/zsericulture_menu.php";
                    datapass();
                    break;
                case R.id.id_forestry:
                    name = getString(R.string.txt_forsttech);
                    url = "http://farmportal.example/app/zforestry_menu.php";
                    datapass();
                    break;
                case R.id.id_agrieng:
                    name = getString(R.string.txt_agrieng);
                    url = "http://farmportal.example/app/zagri_engineering_menu.php";
                    datapass();
                    break;
                case R.id.id_animal:
                    name = getString(R.string.txt_anihus);
                    url = "http://farmportal.example/app/zanimal_husbandry_menu.php";
                    datapass();
                    break;
                case R.id.id_technology:
                    name = getString(R.string.txt_techover);
                    url = "http://farmportal.example/app/ztechnologies_menu.php";
                    datapass();
                    break;
                case R.id.id_special:
                    name = getString(R.string.txt_spltech);
                    url = "http://farmportal.example/app/zspetech_menu.php";
                    datapass();
                    break;
                case R.id.id_agrimarket:
                    name = getString(R.string.txt_agrimark);
                    url = "http://farmportal.example/app/zagri_marketting_menu.php";
                    datapass();
                    break;
                case R.id.id_scheme:
                    name = getString(R.string.txt_schemes);
                    url = "http://farmportal.example/app/zschemes_menu.php";
                    datapass();
                    break;
                case R.id.id_adexperts:
                    name = getString(R.string.txt_advisory);
                    url = "http://farmportal.example/app/zadvisory.php";
                    datapass();
                    break;
                case R.id.id_onblog:
                    name = getString(R.string.txt_blog);
                    url = "http://farmportal.example/app/zzblogs.php";
                    datapass();
                    break;
                case R.id.id_feedback:
                    name = getString(R.string.txt_feedback);
                    url = "http://farmportal.example/app/zfeedback.php";
                    datapass();
                    break;
            }
         }
    }

    /**
     * Builds an explicit intent to HomeWebview with "name" and "url" extras, so HomeWebview must
     * read those exact keys. It relies on onClick having set both fields first; if called before
     * any tap, both extras are null.
     */
    public void datapass() {
        urlpass = new Intent(HomeFragment.this, HomeWebview.class);
        urlpass.putExtra("name", name);
        urlpass.putExtra("url", url);
        startActivity(urlpass);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's home (up) item is handled here. Every other item goes to the
        // superclass, whose result is returned.
        int id = item.getItemId();
       // creates call to onBackPressed()


        if (id == android.R.id.home) {
            // Up behaves the same as the back key. The method then returns true to mark the item
            // as handled.
            onBackPressed();
        }else{ return super.onOptionsItemSelected(item);
        }return true;
    }

    @Override
    public void onBackPressed() {
        // Passes straight to the default back handling. Both the up arrow and onKeyDown reach the
        // screen's exit through this method.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught here and sent through onBackPressed, and returning true consumes
        // the event. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
