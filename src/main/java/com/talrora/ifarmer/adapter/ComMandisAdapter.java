/*
 * Shows market records on card_commandis cards, each with quantity and unit, a rupee-marked price
 * and a date. The RecyclerView inflates the layout once per holder, and onBindViewHolder reads the
 * record at the bound position.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.pojo.Omarketpojo;

import java.util.ArrayList;

public class ComMandisAdapter extends RecyclerView.Adapter<ComMandisAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Omarketpojo> omarketpojo;
    private String var;
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_name, iv_variety, iv_qty, iv_price, iv_datedt;

        /**
         * Besides doing the view lookups, each new holder writes its view's context into the
         * adapter's shared context field, so that field holds the context of the most recently
         * created holder.
         */
        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            iv_qty = view.findViewById(R.id.id_qty);
            iv_price = view.findViewById(R.id.id_price);
            iv_datedt = view.findViewById(R.id.id_datedt);
        }
    }
    private Context context;
    public ComMandisAdapter(ArrayList<Omarketpojo> omarketpojo) {
        this.omarketpojo = omarketpojo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_commandis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Quantity and unit are joined with one space, e.g. quantity 50 and unit "Kg" show as "50
        // Kg".
        holder.iv_qty.setText(omarketpojo.get(position).getQty() + " " + omarketpojo.get(position).getUnit());
        // The escape is the Unicode rupee sign, placed before the price with one space, e.g. a
        // price of 1200 shows as "₹ 1200".
        holder.iv_price.setText("\u20B9 " +omarketpojo.get(position).getPrice());
        holder.iv_datedt.setText(omarketpojo.get(position).getDatedt());

    }

    @Override
    public int getItemCount() {
        return omarketpojo.size();
    }

    @Override
    public void onClick(View view) {

    }
}
