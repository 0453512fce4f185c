/*
 * Applies the saved language to the resources, then fills one shared layout with a title and a
 * body text. Both are string resource ids fixed at construction. The no-argument constructor picks
 * the garden set-up texts. Subclasses pass their own pair to the protected constructor, so every
 * terrace screen shares this onCreate and the up-arrow handling.
 */
package com.talrora.ifarmer.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;

import java.util.Locale;

/**
 * Terrace gardening: how to set up a garden on the roof.
 */
public class TerraceGardenActivity extends AppCompatActivity {

    ActionBar actionbar;
    TextView tv_title, tv_content;
    /**
     * These resource ids serve both the action bar title and the two text views. Being final, they
     * are set only by a constructor.
     */
    private final int title, content;

    public TerraceGardenActivity() {
        this(R.string.txt_terracegarden, R.string.txt_terracegarden_content);
    }

    /**
     * The other terrace screens show their own title and content the same way.
     */
    protected TerraceGardenActivity(int title, int content) {
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set before setContentView so that the inflated layout and getString read
        // the chosen language. new Locale(null) throws, so DataManager must hold a language by the
        // time this screen opens.
        String lang = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_terracecontent);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(title));
        }

        tv_title = (TextView) findViewById(R.id.id_title);
        tv_content = (TextView) findViewById(R.id.id_desc);
        // setText(int) looks the id up as a string resource, in the locale applied above.
        tv_title.setText(title);
        tv_content.setText(content);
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
