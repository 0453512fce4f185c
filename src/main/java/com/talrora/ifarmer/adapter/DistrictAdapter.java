/*
 * Lists district names and turns a tap on one into navigation: the tapped name is stored in the
 * static DataManager.DISTRICT and the GetMarket activity is started. The district is handed over
 * only through that shared static field, not through the Intent.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.GetMarket;
import com.talrora.ifarmer.pojo.Districtpojo;

import java.util.ArrayList;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Districtpojo> districtpojo;
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_district;

        /**
         * Stores the view's context in the adapter field that the click handler later uses to
         * start the activity. The field is therefore set only once at least one holder has been
         * created.
         */
        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            iv_district = view.findViewById(R.id.id_district);
        }
    }
    private Context context;
    public DistrictAdapter(ArrayList<Districtpojo> districtpojo) {
        this.districtpojo = districtpojo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_district, parent, false);
        return new ViewHolder(view);
    }

    private  String distname;
    private Intent districtpass;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.iv_district.setText(districtpojo.get(position).getDistrict());
        // The listener is replaced on every bind, so a recycled row always reports the district of
        // the position it was last bound to. The position is final so that the listener can
        // capture it.
        holder.iv_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Districtpojo distpojo = districtpojo.get(position);
                distname = distpojo.getDistrict();
                DataManager.DISTRICT = distname;
                // The Intent carries no extras, so DataManager.DISTRICT has to be written first,
                // as on the line above.
                districtpass = new Intent(context, GetMarket.class);
                context.startActivity(districtpass);
            }
        });
    }

    @Override
    public int getItemCount() {
        return districtpojo.size();
    }

    @Override
    public void onClick(View view) {

    }
}
