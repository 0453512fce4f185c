package com.talrora.ifarmer.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.hamweather.aeris.response.PlacesResponse;

// SCAFFOLD: placeholder until written.
public class PlacesItemHolder implements AdapterHolder<PlacesResponse> {
    @Override
    public View inflateview(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void populateView(PlacesResponse item, int index) {
    }
}
