/*
 * Shows a list of state names from Categorypojo entries. Tapping a name stores it in the static
 * DataManager.STATE and then starts GetDistrict, using the Context that was captured when the
 * holder was created.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.GetDistrict;
import com.talrora.ifarmer.pojo.Categorypojo;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Categorypojo> categorypojo;
    /**
     * Assigned in the ViewHolder constructor from the row view, so it is the Context of the most
     * recently created holder.
     */
    private Context context;
    private String staname;
    private Intent statepass;

    /**
     * Keeps a reference to the caller's list, so getItemCount and binding see any later changes
     * made to it.
     */
    public StateAdapter(ArrayList<Categorypojo> cat) {
        this.categorypojo = cat;
    }


    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_state;

        public ViewHolder(View v) {
            super(v);
            context = v.getContext();
            iv_state = (TextView) v.findViewById(R.id.id_state);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_state, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.iv_state.setText(categorypojo.get(position).getState());
        holder.iv_state.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Looks up the entry at the position captured when the row was bound, not the
                // position it has at click time.
                Categorypojo current = categorypojo.get(position);
                staname = current.getState();
                // The state name is written before startActivity, so the static field already
                // holds the chosen state when GetDistrict is started.
                DataManager.STATE = staname;
                statepass = new Intent(context, GetDistrict.class);
                context.startActivity(statepass);
            }
        });
    }

    /**
     * Returns the size of the shared list on each call.
     */
    @Override
    public int getItemCount() {
        return categorypojo.size();
    }


}
