/*
 * Shows one day's list by asking the host WeatherActivity for the adapter matching the "day"
 * argument.
 */
package com.talrora.ifarmer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.WeatherActivity;

public class RecyclerViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);
        final Bundle bundle = this.getArguments();

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.zfragment_recycler_view, container, false);
        RecyclerView rv = (RecyclerView)v.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs arguments set and a WeatherActivity host, otherwise this line throws; a missing
        // "day" key reads as 0.
        rv.setAdapter(((WeatherActivity) getActivity()).getAdapter(bundle.getInt("day")));
        return v;
    }
}
