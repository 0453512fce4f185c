package com.talrora.ifarmer.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.fragment.CommodityFragment;
import com.talrora.ifarmer.fragment.PostFragment;

/**
 * The main screen, opened from a notification: the commodity cards above the posts.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_commodityframe, new CommodityFragment()).commit();
            // PostFragment is a framework fragment, so the framework's manager holds it.
            getFragmentManager().beginTransaction()
                    .add(R.id.id_postframe, new PostFragment()).commit();
        }
    }
}
