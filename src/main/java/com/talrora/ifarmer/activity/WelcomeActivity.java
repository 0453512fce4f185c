/*
 * Builds the app's home screen: it applies the saved language, fills a vertical list of twelve
 * feature rows from parallel English and Tamil arrays, and loads a banner page into a WebView.
 * During creation it copies the signed-in user's profile name and photo into static DataManager
 * fields. A Firebase auth listener, registered in onStart and removed in onStop, sends the user to
 * LoginActivity once nobody is signed in. Each onStart also requests a fixed set of runtime
 * permissions if any is missing. The banner's WebViewClient shows a bundled error page when
 * loading fails.
 */
package com.talrora.ifarmer.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.talrora.ifarmer.R;
import com.talrora.ifarmer.adapter.StartAppAdapter;
import com.talrora.ifarmer.model.StartApp;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The lint suppression covers the setJavaScriptEnabled call on the banner WebView at the end of
 * onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Set in onCreate. onStart and onStop rely on it being non-null, which holds because onCreate
     * always runs before them.
     */
    private FirebaseAuth auth;
    FirebaseUser user;
    private FirebaseAuth.AuthStateListener authListener;
    WebView wv_large;
    /**
     * Loaded by onCreate and loaded again by NextPage whenever the banner page tries to navigate.
     */
    public String Large_URL = "http://ads.example/banner/welcbad.html";
    public String Small_URL = "http://ads.example/banner/welcsad.html";
    WebView wv_small = null;
    StartAppAdapter adapter;
    RecyclerView iv_recyclerview;
    LinearLayoutManager linearLayoutManager;

    /**
     * Entries at the same index in En_Title, Tam_Title, En_Desc, Tam_Desc, Logo and Activity
     * describe one list row. prepareData walks them by the length of En_Title, so every other
     * array needs at least that many entries; all six currently hold twelve.
     */
    private final String[] En_Title = {
            "Today's Market Price", "Live Mandis Price", "Knowledge Base", "Dealers", "Buy/Sell", "iNeed", "Organic Farming",
            "Terrace Gardening", "News", "Weather", "Advertisement Services", "Settings"
    };
    private final String[] Tam_Title = {
            "இன்றைய சந்தை விலை", "தற்போதைய மண்டியின் விலை", "அறிவு சார்ந்த", "விற்பனையாளர்", "வாங்க/விற்க", "தேவை",
            "அங்கக வேளாண்மை", "மாடித் தோட்டம்", "செய்திகள்", "வானிலை", "விளம்பரசேவை", "அமைப்புகள்"
    };

    private final String[] En_Desc = {
            "Economic price for which a goods (or) services is offered in the market place.",
            "It contains the details about the trading hub (or) a market, generally for agricultural produce.",
            "The underlying set of facts and set of things about the agriculture has available to solve the problem.",
            "Locate authentic agricultural dealers near you and across India.",
            "Here, you can post free ads on agricultural products and also you can buy the products across markets and individuals.",
            "It is about something required (or) wanted, a requisite.",
            "Details and facts about organic farming are listed here for healthy life.",
            "Details and facts about terrace gardening are listed here for healthy life.",
            "Contains updated top 5 newspapers in both Tamil and English. Here we can read daily news on different journals. " +
                     "Also we have here our own app for farming news alone.", "Provides a national and local weather forecast for cities as well as hurricane coverage.",
            "We are providing advertisement services for all farming related products and others. " +
                    "Get contact details and address of the companies and products over here.", "Signout your account and choose your language."
    };
    private final String[] Tam_Desc = {
            "சந்தையில் கிடைக்கும் பொருட்களின் விலையை இங்கு நாங்கள் பகிர்ந்துள்ளோம்.",
            "வர்த்தக மையம் மற்றும் சந்தையின் அனைத்து விவசாயத் தகவல்களும் இங்கு கொடுக்கப்பட்டுள்ளது.",
            "விவசாயம் தொடர்பான அனைத்து விவரங்களும் இங்கு கொடுக்கப்பட்டுள்ளது.",
            "இந்தியாவிலுள்ள அனைத்து விவசாயம் தொடர்பான விற்பனை மையங்களின் தகவல்கள் இங்கு கொடுக்கப்பட்டுள்ளன.",
            "அனைத்து விவசாயம் தொடர்பான பொருட்களை வாங்கவும், விற்கவும் மற்றும் அது தொடர்பான விளம்பரங்களைத் தானே பகிரலாம்.",
            "உங்களுக்கு தேவையான பொருட்களின் விவரத்தை இங்கு பகிரலாம்.",
            "அங்கக வேளாண்மை தொடர்பான அனைத்து செய்திகளும் இங்கு விபரமாக கொடுக்கப்பட்டுள்ளது.",
            "வீட்டுத் தோட்டம் தொடர்பான அனைத்து செய்திகளும் இங்கு விபரமாக கொடுக்கப்பட்டுள்ளது.",
            "அனைத்து செய்தித் தாள்களும் இங்கு படித்துக் கொள்ளலாம்.",
            "அனைத்து தட்பவெப்ப நிலைக்கு ஏற்றாற் போல் அனைத்து பருவமாற்ற நிலைகளும் இங்கு கொடுக்கப் பட்டுள்ளது.",
            "உங்களின் தேவைக்கு ஏற்றவாறு உங்கள் மையங்களின் விளம்பரங்களை நாங்கள் இங்கு பதிவேற்றம் செய்கிறோம்.",
            "வெளியேறவும் மற்றும் உங்கள் மொழியையும் தேர்வு செய்யலாம்"
    };
    private final int[] Logo = {
            R.drawable.ic_market, R.drawable.ic_mandis, R.drawable.ic_knowledge, R.drawable.ic_dealers, R.drawable.ic_buysell,
            R.drawable.ic_ineed, R.drawable.ic_organic, R.drawable.ic_terrace, R.drawable.ic_news, R.drawable.ic_weather,
            R.drawable.ic_ads, R.drawable.ic_settings
    };
    /**
     * The row index as a string, stored on each row through setActivity. For example, the Buy/Sell
     * row at index 4 gets "4".
     */
    private final String[] Activity = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
    };
    Uri photoUrl;
    String username;
    DataManager dataManager;
    String lang;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(getApplicationContext());
        // Apply the saved app language before the layout is inflated
        lang = dataManager.get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the base context's resource configuration in place, so the layout inflated next
        // and later resource lookups in this activity use the chosen locale.
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_welcome);
        initViews();

        auth = FirebaseAuth.getInstance();
        // Does nothing while a user is signed in. Once getCurrentUser returns null, it opens
        // LoginActivity and finishes this activity, so the back button does not return here.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        };

        user = FirebaseAuth.getInstance().getCurrentUser();
        // Each provider entry overwrites username and photoUrl, so after the loop the static
        // DataManager fields hold the last provider's values. A null photo URL is stored as the
        // text "null" by String.valueOf.
        if (user != null) {
            for (UserInfo profile : user.getProviderData()) {
                username = profile.getDisplayName();
                photoUrl = profile.getPhotoUrl();

                DataManager.DISPLAY_NAME = username;
                DataManager.PHOTO_URL = String.valueOf(photoUrl);
            }
        }

        wv_large = (WebView) findViewById(R.id.id_bigbanner);
        wv_large.setWebViewClient(new NextPage());
        // Clearing the cache and history before loading makes the banner fetch fresh each time the
        // activity is created.
        wv_large.clearCache(true);
        wv_large.clearHistory();
        wv_large.loadUrl(Large_URL);
        wv_large.getSettings().setLoadsImagesAutomatically(true);
        wv_large.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_large.getSettings().setJavaScriptEnabled(true);
    }

    private void initViews() {
        iv_recyclerview = (RecyclerView) findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        iv_recyclerview.setLayoutManager(linearLayoutManager);
        ArrayList<StartApp> data = prepareData();
        adapter = new StartAppAdapter(data,lang);
        iv_recyclerview.setAdapter(adapter);
    }

    /**
     * Builds one StartApp per index. For example, index 3 yields "Dealers", its Tamil title, both
     * descriptions, R.drawable.ic_dealers and "3".
     */
    private ArrayList<StartApp> prepareData(){
        ArrayList<StartApp> rows = new ArrayList<>();
        for(int i = 0; i< En_Title.length; i++){
            StartApp row = new StartApp();
            row.setEn_title(En_Title[i]);
            row.setEn_desc(En_Desc[i]);
            row.setTa_title(Tam_Title[i]);
            row.setTa_desc(Tam_Desc[i]);
            row.setLogo(Logo[i]);
            row.setActivity(Activity[i]);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Called from every onStart. When any of the nine permissions is not granted, it requests all
     * of them with request code 1; when all are granted, it does nothing.
     */
    public void permission(){
        String[] permissions = {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.SEND_SMS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if(!hasPermissions(this,permissions)){
            ActivityCompat.requestPermissions(this,permissions,1);
        }
    }

    /**
     * Returns false at the first permission that is not granted. Below Android M, or with a null
     * context or array, the loop is skipped and the method returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        permission();
        // Paired with the removal in onStop, so the listener is active only between onStart and
        // onStop.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            // The null check is always true here, since onCreate assigns authListener before the
            // activity can reach onStop.
            auth.removeAuthStateListener(authListener);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Client for the banner WebView. Only the navigation and error callbacks add behavior; the
     * other overrides simply defer to WebViewClient.
     */
    private class NextPage extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads Large_URL into the view whenever the page asks to navigate, then takes the
            // return value from the base class for the original request.
            view.loadUrl(Large_URL);
            return super.shouldOverrideUrlLoading(view, request);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // On a reported load error, the banner view loads the app's bundled error_bg.html
            // asset in place of the remote page.
            wv_large.loadUrl("file:///android_asset/error_bg.html");
        }
    }
}
