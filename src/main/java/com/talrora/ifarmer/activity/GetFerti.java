/*
 * Lists the districts of the selected state, always using the English locale. A tap records the
 * chosen district in DataManager.DISTRICT and opens GetFertilizers. The state from
 * DataManager.STATE picks one string-array resource through a switch, and each matching case loads
 * that array into an ArrayAdapter that uses listview_item for every row. The action bar shows a
 * title from a string resource and TITLE/STATE as the subtitle, and both the up arrow and the
 * hardware back key go through onBackPressed.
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

public class GetFerti extends AppCompatActivity implements AdapterView.OnItemClickListener{

    ListView iv_lview;

    ActionBar actionbar;

    ArrayAdapter<String> adapter;

    /**
     * Filled from DataManager's static fields in onCreate; dstname is set only when a row is
     * tapped.
     */
    public String dstname,category_name,title,stname;
    /**
     * Holds the district names of the matched state and stays null when no case matches.
     */
    String dealers_state[];
    public Intent intent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // English is fixed here instead of the saved language that GetDealers and GetDistrict
        // read. The title string and the district arrays therefore resolve for the English locale,
        // whatever language was saved.
        Locale mLocale = new Locale("en");
        Locale.setDefault(mLocale);
        Configuration mConfiguration = new Configuration();
        mConfiguration.locale = mLocale;
        getBaseContext().getResources().updateConfiguration(mConfiguration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_category);

        iv_lview = findViewById(R.id.id_lview);
        category_name = DataManager.CATEGORY;
        stname = DataManager.STATE;
        title = DataManager.TITLE;

        // With TITLE "Fertilizers" and state "Kerala", the subtitle reads Fertilizers/Kerala.
        String titlename = title+"/"+stname;

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.slt_dstrt));
            actionbar.setSubtitle(titlename);
        }
        // A switch on a String compares with equals, so matching is exact and case-sensitive:
        // "kerala" or a trailing space matches no case. A null state throws NullPointerException
        // here. There is no default, so with no match adapter stays null and the list shows no
        // rows.
        switch (stname)
        {
            // Every case follows the same two steps: load the state's district array, then wrap it
            // in a new ArrayAdapter that uses listview_item for each row.
            case "Andhra Pradesh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_andhrapradesh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Arunachal Pradesh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_arunachalpradesh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Assam":
                dealers_state = getResources().getStringArray(R.array.fe_dst_assam);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Bihar":
                dealers_state = getResources().getStringArray(R.array.fe_dst_bihar);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Chhattisgarh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_chhattisgarh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Dadra And Nagar Haveli":
                dealers_state = getResources().getStringArray(R.array.fe_dst_dadraandnagarhaveli);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            // Case order has no effect on matching, so Kerala placed among the D states behaves
            // like any other case.
            case "Kerala":
                dealers_state = getResources().getStringArray(R.array.fe_dst_kerala);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Delhi":
                dealers_state = getResources().getStringArray(R.array.fe_dst_delhi);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Goa":
                dealers_state = getResources().getStringArray(R.array.fe_dst_goa);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Gujarat":
                dealers_state = getResources().getStringArray(R.array.fe_dst_gujarat);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Haryana":
                dealers_state = getResources().getStringArray(R.array.fe_dst_haryana);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Himachal Pradesh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_himachalpradesh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Jammu And Kashmir":
                dealers_state = getResources().getStringArray(R.array.fe_dst_jammuandkashmir);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Karnataka":
                dealers_state = getResources().getStringArray(R.array.fe_dst_karnataka);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Andaman And Nicobar":
                dealers_state = getResources().getStringArray(R.array.fe_dst_andamanandnicobar);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Manipur":
                dealers_state = getResources().getStringArray(R.array.fe_dst_manipur);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Madhya Pradesh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_madhyapradesh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Maharastra":
                dealers_state = getResources().getStringArray(R.array.fe_dst_maharastra);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Meghalaya":
                dealers_state = getResources().getStringArray(R.array.fe_dst_meghalaya);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Mizoram":
                dealers_state = getResources().getStringArray(R.array.fe_dst_mizoram);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Nagaland":
                dealers_state = getResources().getStringArray(R.array.fe_dst_nagaland);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Odisha":
                dealers_state = getResources().getStringArray(R.array.fe_dst_odisha);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Puducherry":
                dealers_state = getResources().getStringArray(R.array.fe_dst_puducherry);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Punjab":
                dealers_state = getResources().getStringArray(R.array.fe_dst_punjab);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Rajasthan":
                dealers_state = getResources().getStringArray(R.array.fe_dst_rajasthan);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            // The label is written as one word, so a state value of "Tamil Nadu" with a space
            // would match no case.
            case "Tamilnadu":
                dealers_state = getResources().getStringArray(R.array.fe_dst_tamilnadu);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Telangana":
                dealers_state = getResources().getStringArray(R.array.fe_dst_telangana);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Tripura":
                dealers_state = getResources().getStringArray(R.array.fe_dst_tripura);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Uttarakhand":
                dealers_state = getResources().getStringArray(R.array.fe_dst_uttarakhand);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "Uttar Pradesh":
                dealers_state = getResources().getStringArray(R.array.fe_dst_uttarpradesh);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;

            case "West Bengal":
                // Resource ids are checked at build time, so this array name with its capital B
                // must match the resource name exactly.
                dealers_state = getResources().getStringArray(R.array.fe_dst_westBengal);
                adapter = new ArrayAdapter<>(GetFerti.this,R.layout.listview_item,dealers_state);
                break;
        }

        // The listener is registered even when adapter is null; with no rows it is never called.
        iv_lview.setOnItemClickListener(this);
        iv_lview.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the root of each listview_item row is a TextView, and the row's text
        // becomes the district name.
        dstname = String.valueOf(((TextView)view).getText());
        // Written to a static field and not passed in the Intent. Later screens such as GetDealers
        // read DataManager.DISTRICT, and it stays set until another district is tapped.
        DataManager.DISTRICT = dstname;
        // The Intent carries no extras; the selection travels only through DataManager's static
        // fields.
        intent = new Intent(GetFerti.this,GetFertilizers.class);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow in the action bar behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and returns true, so the default key
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
