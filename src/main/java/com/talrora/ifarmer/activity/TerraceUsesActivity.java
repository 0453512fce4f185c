package com.talrora.ifarmer.activity;

import com.talrora.ifarmer.R;

/**
 * Terrace gardening: what a garden on the roof gives.
 */
public class TerraceUsesActivity extends TerraceGardenActivity {

    public TerraceUsesActivity() {
        super(R.string.txt_terraceuses, R.string.txt_terraceuses_content);
    }
}
