/*
 * Lists market names. Tapping a name stores it in the static DataManager.MARKET and starts
 * GetCommodity, so the selected market travels only through that shared field. Each holder writes
 * its view's context into the adapter's context field, which the click handler then uses to start
 * the activity.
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
import com.talrora.ifarmer.activity.GetCommodity;
import com.talrora.ifarmer.pojo.Marketpojo;

import java.util.ArrayList;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Marketpojo> marketpojo;
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_market;

        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            iv_market = view.findViewById(R.id.id_market);
        }
    }
    private Context context;
    public MarketAdapter(ArrayList<Marketpojo> marketpojo) {
        this.marketpojo = marketpojo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_market, parent, false);
        return new ViewHolder(view);
    }

    private  String markname;
    private Intent marketpass;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.iv_market.setText(marketpojo.get(position).getMarket());
        // A new listener is set on each bind and captures the bound position, so a recycled row
        // always acts on the item it was last bound to.
        holder.iv_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list at tap time, so the list must still hold that
                // position when the row is tapped.
                Marketpojo current = marketpojo.get(position);
                markname = current.getMarket();
                DataManager.MARKET = markname;
                marketpass = new Intent(context, GetCommodity.class);
                context.startActivity(marketpass);
            }
        });
    }

    @Override
    public int getItemCount() {
        return marketpojo.size();
    }

    @Override
    public void onClick(View view) {

    }
}
