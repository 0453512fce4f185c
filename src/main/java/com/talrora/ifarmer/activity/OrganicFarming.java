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
import com.talrora.ifarmer.adapter.CategoryAdapter;
import com.talrora.ifarmer.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the organic farming topics as cards, each with its name and picture.
 */
public class OrganicFarming extends AppCompatActivity {

    ActionBar actionbar;
    RecyclerView iv_recyclerview;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_organic);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.txt_organicfrms));
        }

        List<CategoryModel> topics = new ArrayList<>();
        for (String topic : getResources().getStringArray(R.array.organic_topics)) {
            topics.add(new CategoryModel(topic, R.drawable.ic_organic));
        }
        iv_recyclerview = (RecyclerView) findViewById(R.id.id_recyclerview);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(topics, this);
        iv_recyclerview.setAdapter(adapter);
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
