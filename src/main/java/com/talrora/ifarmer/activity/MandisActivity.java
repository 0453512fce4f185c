package com.talrora.ifarmer.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.adapter.MarketlistAdapter;
import com.talrora.ifarmer.model.MarketList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the mandis. Tapping one opens GetCatMandis with its commodities.
 */
public class MandisActivity extends AppCompatActivity {
    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    private MarketlistAdapter adapter;
    private List<MarketList> market;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lan = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_mandis);

        if(getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.txt_mandis));
        }

        // Image address, title (sent to the web API as the mandi) and the mandi's file name.
        market = new ArrayList<>();
        market.add(new MarketList("http://agrimarket.example/images/koyambedu.png", "Koyambedu", "koyambedu.php"));
        market.add(new MarketList("http://agrimarket.example/images/ottanchatram.png", "Ottanchatram", "ottanchatram.php"));
        market.add(new MarketList("http://agrimarket.example/images/mettupalayam.png", "Mettupalayam", "mettupalayam.php"));
        market.add(new MarketList("http://agrimarket.example/images/azadpur.png", "Azadpur", "azadpur.php"));
        market.add(new MarketList("http://agrimarket.example/images/vashi.png", "Vashi", "vashi.php"));

        iv_recyclerview = (RecyclerView)findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketlistAdapter(this, market);
        iv_recyclerview.setAdapter(adapter);
    }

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
}
