package com.talrora.ifarmer.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

// SCAFFOLD: placeholder until written.
public class WeatherActivity extends AppCompatActivity {
    public RecyclerView.Adapter<?> getAdapter(int day) {
        return null;
    }
}
