/*
 * Shows the districts of the state chosen earlier and records the one the user taps. onCreate
 * first applies the language stored by DataManager. It then picks a district string array by
 * matching DataManager.STATE against a fixed set of state names and gives it to an ArrayAdapter on
 * the ListView. onItemClick writes the tapped text into the static DataManager.DISTRICT before
 * starting the next screen. The choice travels only through that static field, not through Intent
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

import java.util.HashMap;
import java.util.Locale;

/**
 * Shows the districts of the state chosen earlier. Tapping one stores it in DataManager.DISTRICT
 * and opens GetDealers.
 */
public class GetIrri extends AppCompatActivity  implements AdapterView.OnItemClickListener{
    /**
     * Filled from DataManager in onCreate, except dstname, which is set only when a row is tapped.
     */
    public  String category_name, title, stname, dstname;
    ListView iv_lview;
    /**
     * Holds the district names of the matched state; stays null when the state matches no case.
     */
    String[] dealers_state;
    ActionBar  actionbar;
    /**
     * Stays null unless a switch case assigns it.
     */
    ArrayAdapter<String> adapter;
    public Intent intent;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataManager dm=new DataManager(getApplicationContext());
        // get_lang returns a map, and the value stored under DataManager.LANG is used as the
        // language code for the Locale below.
        HashMap<String,String> lang=dm.get_lang();
        // Now get the value
        String getlang=lang.get(DataManager.LANG);
        //Set Locale langiage
        Locale localeSet = new Locale(getlang);
        // The Locale constructor above throws NullPointerException when the stored language is
        // null, so a language must be saved before this screen opens. Making it the default and
        // pushing it into the base resources before setContentView makes the layout and getString
        // use that language.
        Locale.setDefault(localeSet);
        Configuration config = new Configuration();
        config.locale = localeSet;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_category);
        // The layout must contain a ListView with id id_lview; it is inflated with the locale set
        // above.
        iv_lview=findViewById(R.id.id_lview);

        category_name=DataManager.CATEGORY;
        title=DataManager.TITLE;
        // Earlier screens must set STATE before this one starts; the switch below depends on it.
        stname=DataManager.STATE;

        // For example, title T and state Goa give the subtitle T/Goa, shown under the translated
        // prompt.
        String title_msg=  title + "/" + stname;

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            // getString runs after the locale change, so the prompt comes in the stored language.
            actionbar.setTitle(this.getString(R.string.slt_dstrt));
            actionbar.setSubtitle(title_msg);
        }

        // A switch on a String compares with equals, so STATE must match a case label exactly,
        // including case and spacing, and a null STATE throws NullPointerException here. For
        // example, STATE "Kerala" loads R.array.ir_dst_kerala, and each string in it becomes one
        // row.
        switch (stname) {
            case "Andaman And Nicobar":
                dealers_state=getResources().getStringArray(R.array.ir_dst_andamanandnicobar);
                // ArrayAdapter with only a layout id needs that layout's root to be a TextView;
                // onItemClick relies on the same fact when it casts the tapped row.
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Andhra Pradesh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_andhrapradesh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Arunachal Pradesh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_arunachalpradesh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Assam":
                dealers_state=getResources().getStringArray(R.array.ir_dst_assam);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Bihar":
                dealers_state=getResources().getStringArray(R.array.ir_dst_bihar);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Chhattisgarh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_chhattisgarh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Dadra And Nagar Haveli":
                dealers_state=getResources().getStringArray(R.array.ir_dst_dadraandnagarhaveli);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Delhi":
                dealers_state=getResources().getStringArray(R.array.ir_dst_delhi);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Goa":
                dealers_state=getResources().getStringArray(R.array.ir_dst_goa);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Gujarat":
                dealers_state=getResources().getStringArray(R.array.ir_dst_gujarat);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Haryana":
                dealers_state=getResources().getStringArray(R.array.ir_dst_haryana);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Himachal Pradesh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_himachalpradesh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Jammu And Kashmir":
                dealers_state=getResources().getStringArray(R.array.ir_dst_jammuandkashmir);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Karnataka":
                dealers_state=getResources().getStringArray(R.array.ir_dst_karnataka);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Kerala":
                dealers_state=getResources().getStringArray(R.array.ir_dst_kerala);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Madhya Pradesh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_madhyapradesh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Maharastra":
                dealers_state=getResources().getStringArray(R.array.ir_dst_maharastra);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Manipur":
                dealers_state=getResources().getStringArray(R.array.ir_dst_manipur);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Meghalaya":
                dealers_state=getResources().getStringArray(R.array.ir_dst_meghalaya);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Mizoram":
                dealers_state=getResources().getStringArray(R.array.ir_dst_mizoram);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Nagaland":
                dealers_state=getResources().getStringArray(R.array.ir_dst_nagaland);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Odisha":
                dealers_state=getResources().getStringArray(R.array.ir_dst_odisha);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Puducherry":
                dealers_state=getResources().getStringArray(R.array.ir_dst_puducherry);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Punjab":
                dealers_state=getResources().getStringArray(R.array.ir_dst_punjab);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Rajasthan":
                dealers_state=getResources().getStringArray(R.array.ir_dst_rajasthan);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Tamilnadu":
                dealers_state=getResources().getStringArray(R.array.ir_dst_tamilnadu);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Telangana":
                dealers_state=getResources().getStringArray(R.array.ir_dst_telangana);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Tripura":
                dealers_state=getResources().getStringArray(R.array.ir_dst_tripura);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Uttarakhand":
                dealers_state=getResources().getStringArray(R.array.ir_dst_uttarakhand);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "Uttar Pradesh":
                dealers_state=getResources().getStringArray(R.array.ir_dst_uttarpradesh);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            case "West Bengal":
                dealers_state=getResources().getStringArray(R.array.ir_dst_westBengal);
                adapter = new ArrayAdapter<>(this, R.layout.listview_item, dealers_state);
                break;
            // An unmatched or empty state leaves adapter null, and setAdapter(null) below then
            // leaves the list empty without an error.
            default:
                break;
        }
        // Rows appear in the same order as the strings in the chosen array resource.
        iv_lview.setAdapter(adapter);
        // listview function work
        iv_lview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position argument is not used; the district is the row's displayed text. For
        // example, tapping row 2 stores the third string of the loaded array.
        dstname=String.valueOf(((TextView)view).getText());
        // The next screen must read this static field when it starts; a later tap overwrites it.
        DataManager.DISTRICT=dstname;
        // The intent carries no extras; the category, state and district reach the next screen
        // only through DataManager's static fields.
        intent=new Intent(GetIrri.this, GetDealers.class);
        startActivity(intent);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled like the back key: it returns to the previous screen on the back
        // stack, and the item is consumed so the superclass never sees it.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();  // Always call the superclass method first
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the superclass key handler never sees it; onBackPressed then
        // finishes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
