/*
 * Shows PlacesResponse items through ListAdapter, highlighting the selected row with colorPrimary
 * and building each newly inflated row with a fresh PlacesItemHolder.
 */
package com.talrora.ifarmer.adapter;

import android.app.Activity;

import com.hamweather.aeris.response.PlacesResponse;
import com.talrora.ifarmer.R;

import java.util.List;

public class PlacesAdapter extends ListAdapter<PlacesResponse> {

    public PlacesAdapter(List<PlacesResponse> items, Activity activity) {
        super(items, activity, R.color.colorPrimary);
    }

    @Override
    public AdapterHolder<PlacesResponse> getHolder() {
        return new PlacesItemHolder();
    }
}
