/*
 * Lets the user pick a state, or a district for seeds, within the dealer category held in
 * DataManager.CATEGORY, then opens that category's list screen. Unlike the commodity screens, it
 * always uses the English locale. onCreate switches on the category name. Each of the four cases
 * sets the action bar heading, loads its own string array, and installs a click listener. That
 * listener writes the tapped text to DataManager.STATE and starts GetFerti, GetMachineries,
 * GetIrri or GetSeeds. The adapter chosen inside the switch is attached after it.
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
 * Does not implement the click listener itself, because each category needs a different target
 * screen; anonymous listeners are set per case in onCreate.
 */
public class GetDealCat extends AppCompatActivity {
    ListView iv_lview;
    ArrayAdapter<String> adapter;
    /**
     * Row labels for the chosen category: state names for the first three cases, district names
     * for Seeds.
     */
    String[] dealers_category;
    ActionBar actionbar;
    /**
     * stname holds the text of the last tapped row, whether it names a state or a district.
     */
    public String category_name,title,stname;
    public Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is fixed to "en" here rather than read from DataManager. It is applied before
        // setContentView so the layout and the arrays below resolve to English resources.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_category);

        iv_lview = (ListView)findViewById(R.id.id_lview);

        category_name = DataManager.CATEGORY;
        title = DataManager.TITLE;

        // The category must equal a case label exactly. Any other value enables no up arrow, sets
        // no heading, loads no array and installs no click listener, so the list stays empty.
        switch (category_name){
            case "Fertilizers":
                if(getSupportActionBar() != null){
                    actionbar = getSupportActionBar();
                    actionbar.setDisplayHomeAsUpEnabled(true);
                    // The heading comes from R.string.slt_sts, with the category title from
                    // DataManager.TITLE as subtitle.
                    actionbar.setTitle(getString(R.string.slt_sts));
                    actionbar.setSubtitle(title);
                }
                dealers_category = getResources().getStringArray(R.array.state_fert);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,dealers_category);
                iv_lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                        // Rows are plain TextViews from listview_item, so the clicked view's text
                        // is the state name. It is passed to the next screen through
                        // DataManager.STATE, not through an intent extra.
                        TextView textView = (TextView)v;
                        stname = String.valueOf(textView.getText());
                        DataManager.STATE = stname;
                        intent = new Intent(GetDealCat.this,GetFerti.class);
                        startActivity(intent);
                    }
                });
                break;
            case "Machineries":
                if(getSupportActionBar() != null){
                    actionbar = getSupportActionBar();
                    actionbar.setDisplayHomeAsUpEnabled(true);
                    actionbar.setTitle(getString(R.string.slt_sts));
                    actionbar.setSubtitle(title);
                }
                // Same layout of steps as the fertilizer case, but with the state_machinery array.
                dealers_category = getResources().getStringArray(R.array.state_machinery);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,dealers_category);
                iv_lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                        TextView textView = (TextView)v;
                        stname = String.valueOf(textView.getText());
                        DataManager.STATE = stname;
                        // The only other difference from the fertilizer listener is the target,
                        // GetMachineries.
                        intent = new Intent(GetDealCat.this,GetMachineries.class);
                        startActivity(intent);
                    }
                });
                break;
            case "Irrigation System":
                if(getSupportActionBar() != null){
                    actionbar = getSupportActionBar();
                    actionbar.setDisplayHomeAsUpEnabled(true);
                    actionbar.setTitle(getString(R.string.slt_sts));
                    actionbar.setSubtitle(title);
                }
                dealers_category = getResources().getStringArray(R.array.state_irr);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,dealers_category);
                iv_lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                        TextView textView = (TextView)v;
                        stname = String.valueOf(textView.getText());
                        DataManager.STATE = stname;
                        // Same listener flow, opening GetIrri.
                        intent = new Intent(GetDealCat.this, GetIrri.class);
                        startActivity(intent);
                    }
                });
                break;
            case "Seeds":
                if(getSupportActionBar() != null){
                    actionbar = getSupportActionBar();
                    actionbar.setDisplayHomeAsUpEnabled(true);
                    // Seeds uses the district heading R.string.slt_dstrt and the dst_seed array
                    // instead of a state list.
                    actionbar.setTitle(getString(R.string.slt_dstrt));
                    actionbar.setSubtitle(title);
                }
                dealers_category = getResources().getStringArray(R.array.dst_seed);
                adapter = new ArrayAdapter<String>(this,R.layout.listview_item,dealers_category);
                iv_lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                        TextView textView = (TextView)v;
                        stname = String.valueOf(textView.getText());
                        // The tapped district name is still written to DataManager.STATE, so that
                        // is the field GetSeeds receives it through.
                        DataManager.STATE = stname;
                        intent = new Intent(GetDealCat.this, GetSeeds.class);
                        startActivity(intent);
                    }
                });
                break;
        }

        // Attached after the switch, so each case only has to choose the array. The listener set
        // inside a case already applies to whatever adapter is attached here.
        iv_lview.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in each case acts like the back key.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed; returning true keeps the
        // superclass from handling the same press again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
