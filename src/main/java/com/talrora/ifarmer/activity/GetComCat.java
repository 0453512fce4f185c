/*
 * Shows a list of commodity names for the category held in DataManager.CATEGORY and, when one is
 * tapped, stores it in DataManager.COMMODITY and opens GetStates. onCreate first applies the
 * language stored by DataManager, so the layout and string arrays resolve in that language. It
 * then picks one of six string arrays by category name and binds it through an ArrayAdapter.
 * Screens hand values to one another through DataManager's static fields rather than intent
 * extras.
 */
package com.talrora.ifarmer.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;

import java.util.Locale;

/**
 * Implements the item click listener itself, so taps on the list arrive at onItemClick below.
 */
public class GetComCat extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView iv_lview;
    ArrayAdapter<String> adapter;
    /**
     * Commodity names for the chosen category; this array is also the adapter's backing data.
     */
    String[] com_category;
    ActionBar actionbar;
    public String category_name,title,comname;
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the stored language code as the default locale and on this context's resources. It
        // runs before setContentView so the inflated layout and the arrays loaded below use that
        // language.
        String lan = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_category);

        iv_lview = (ListView)findViewById(R.id.id_lview);

        // Both values are read from static fields set by the previous screen. The category must
        // equal one of the case labels below exactly, since string switch matching is
        // case-sensitive.
        category_name = DataManager.CATEGORY;
        title = DataManager.TITLE;

        if(getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(title);
        }

        // Each case loads the string array resource of the same name; for example, category
        // "Fruits" loads R.array.Fruits. A name matching no case leaves com_category and adapter
        // unset, so the list shows no rows.
        switch (category_name){
            case "Vegetables":
                com_category = getResources().getStringArray(R.array.Vegetables);
                // With this constructor R.layout.listview_item must be a TextView, which is why
                // onItemClick can cast the clicked row to TextView.
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
            case "Fruits":
                com_category = getResources().getStringArray(R.array.Fruits);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
            case "Pulses":
                com_category = getResources().getStringArray(R.array.Pulses);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
            case "Cereals":
                com_category = getResources().getStringArray(R.array.Cereals);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
            case "Spices":
                com_category = getResources().getStringArray(R.array.Spices);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
            case "Others":
                com_category = getResources().getStringArray(R.array.Others);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,com_category);
                break;
        }

        iv_lview.setAdapter(adapter);
        iv_lview.setOnItemClickListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate behaves exactly like the back key.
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The row's shown text, not its position, becomes the commodity name. What GetStates reads
        // from DataManager.COMMODITY is therefore the string as displayed in the current language.
        TextView textView = (TextView)v;
        comname = String.valueOf(textView.getText());
        DataManager.COMMODITY = comname;
        intent = new Intent(GetComCat.this,GetStates.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed by returning true, so the
        // superclass does not handle the same key press again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
