/*
 * Shows a screen of three cards that each open a different terrace screen, with a web banner below
 * them. onCreate first applies the saved language to the app resources, then inflates the layout,
 * wires the cards to this activity's onClick, and loads the banner page. A card tap goes through
 * the single onClick, which chooses the target activity by view id. The toolbar up arrow and the
 * hardware back key both end in onBackPressed.
 */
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

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class TerraceActivity extends AppCompatActivity implements View.OnClickListener {

    CardView iv_terrace,iv_grdnferti,iv_uses;
    Intent intent;
    ActionBar actionbar;

    public  String Large_URL="http://adhost.example/banners/terrad.html";
    WebView wv_large=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language code stored through DataManager; it becomes the Locale that every string on
        // this screen is read in.
        String data = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);

        Locale locale = new Locale(data);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // This must run before setContentView and getString, so that the layout and the toolbar
        // title resolve their strings in the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_terrace);
        

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.txt_terrace));
        }

        // Each of these ids must exist in activity_terrace. findViewById returns null for a
        // missing id, and the setOnClickListener call below would then throw.
        iv_terrace=(CardView) findViewById(R.id.id_terrace);
        iv_grdnferti=(CardView) findViewById(R.id.id_grdnferti);
        iv_uses=(CardView) findViewById(R.id.id_uses);

        iv_terrace.setOnClickListener(this);
        iv_grdnferti.setOnClickListener(this);
        iv_uses.setOnClickListener(this);

        wv_large = (WebView)findViewById(R.id.id_bigbanner);
        // Clearing the cache (disk files too, because of true) and the history makes the banner
        // load fresh each time this screen is created.
        wv_large.clearCache(true);
        wv_large.clearHistory();

        wv_large.loadUrl(Large_URL);
        wv_large.getSettings().setLoadsImagesAutomatically(true);
        wv_large.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_large.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void onClick(View v) {
        // The activity is the listener for all three cards, so the clicked view's id picks the
        // screen. An id not listed here does nothing.
        switch (v.getId()){
            case R.id.id_terrace:
                intent = new Intent(TerraceActivity.this,TerraceGardenActivity.class);
                startActivity(intent);
                break;
            case R.id.id_grdnferti:
                intent = new Intent(TerraceActivity.this,TerraceFertilizerActivity.class);
                startActivity(intent);
                break;

            case R.id.id_uses:
                intent = new Intent(TerraceActivity.this,TerraceUsesActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow enabled in onCreate. It is handled like back and returns
        // true to mark the item as consumed.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Methods to go back to previous activity on keyDown and onBackpressed.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent through onBackPressed, so the key and the up
        // arrow leave the screen the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
