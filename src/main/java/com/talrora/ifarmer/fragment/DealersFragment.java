/*
 * Lists dealer categories from a string array resource and, when one is tapped, opens GetDealCat
 * for that category. onCreateView binds the array to the ListView through an ArrayAdapter and
 * registers the fragment as the item listener. onItemClick then publishes the tapped label through
 * DataManager's static fields before starting the activity.
 */
package com.talrora.ifarmer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.GetDealCat;

public class DealersFragment extends Fragment implements AdapterView.OnItemClickListener {

    String[] dealers_category;
    ListView iv_lvdealers;
    public String category_name;
    Intent intent;

    public DealersFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dealers, container, false);
        // Each array entry becomes one row, in array order. An empty array gives a list with
        // nothing to tap.
        dealers_category = getResources().getStringArray(R.array.dealers_category);
        iv_lvdealers = view.findViewById(R.id.id_lvdealers);

        ArrayAdapter<String> dealers_adapter = new ArrayAdapter<>(getActivity(), R.layout.listview_item, dealers_category);
        iv_lvdealers.setAdapter(dealers_adapter);
        iv_lvdealers.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the label straight from the clicked row, so listview_item must inflate to a
        // TextView. Any other root view makes this cast throw ClassCastException.
        category_name = String.valueOf(((TextView) view).getText());
        // Handed over through the static DataManager.CATEGORY and TITLE rather than an intent
        // extra, so they must be set before GetDealCat starts.
        DataManager.CATEGORY = category_name;
        DataManager.TITLE = category_name;
        intent = new Intent(getActivity(), GetDealCat.class);
        startActivity(intent);
    }
}
