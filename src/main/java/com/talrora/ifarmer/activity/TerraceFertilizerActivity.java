package com.talrora.ifarmer.activity;

import com.talrora.ifarmer.R;

/**
 * Terrace gardening: the organic manures to feed the plants with.
 */
public class TerraceFertilizerActivity extends TerraceGardenActivity {

    public TerraceFertilizerActivity() {
        super(R.string.txt_terraceferti, R.string.txt_terraceferti_content);
    }
}
