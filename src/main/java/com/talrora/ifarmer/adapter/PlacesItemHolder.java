/*
 * Holds the views of one place row. inflateview builds the row and caches its three text views,
 * and populateView fills them from a PlacesResponse. inflateview must run first, because
 * populateView writes to the cached views.
 */
package com.talrora.ifarmer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hamweather.aeris.response.PlacesResponse;
import com.talrora.ifarmer.R;

/**
 * One row of the places list: the place's name, state and country.
 */
public class PlacesItemHolder implements AdapterHolder<PlacesResponse> {
    private TextView tv_name;
    private TextView tv_state;
    private TextView tv_country;

    @Override
    public View inflateview(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.weather_place, null);
        tv_name = (TextView) view.findViewById(R.id.place_name);
        tv_state = (TextView) view.findViewById(R.id.place_state);
        tv_country = (TextView) view.findViewById(R.id.place_country);
        return view;
    }

    @Override
    public void populateView(PlacesResponse item, int index) {
        tv_name.setText(item.getName());
        tv_state.setText(item.getState());
        tv_country.setText(item.getCountry());
    }
}
