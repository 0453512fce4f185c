/*
 * Displays commodity price records on card_commodity cards: state, district, commodity, variety,
 * arrival date, market and three price figures. Each holder looks up its nine text views once.
 * onBindViewHolder then copies the fields of the record at the position into them, and
 * getItemCount ties the row count to the list size.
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
import com.talrora.ifarmer.pojo.Commoditypojo;

import java.util.ArrayList;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Commoditypojo> commoditypojo;
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_state, iv_district, iv_commodity, iv_variety, iv_date, iv_market, iv_averageprice, iv_maxprice, iv_minprice;

        /**
         * Also writes the view's context into the adapter-wide context field, which each newly
         * created holder overwrites.
         */
        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            iv_state = view.findViewById(R.id.id_state);
            iv_district = view.findViewById(R.id.id_district);
            iv_commodity = view.findViewById(R.id.id_commodity);
            iv_variety = view.findViewById(R.id.id_variety);
            iv_date = view.findViewById(R.id.id_date);
            iv_market = view.findViewById(R.id.id_market);
            iv_averageprice = view.findViewById(R.id.id_averageprice);
            iv_minprice = view.findViewById(R.id.id_minprice);
            iv_maxprice = view.findViewById(R.id.id_maxprice);

        }
    }
    private Context context;
    public CommodityAdapter(ArrayList<Commoditypojo> commoditypojo) {
        this.commoditypojo = commoditypojo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field is read with its own lookup of the same position. That works only while the
        // list still holds at least position + 1 entries, which matches getItemCount as long as
        // the list is not changed behind the adapter's back.
        holder.iv_state.setText(commoditypojo.get(position).getState());
        holder.iv_district.setText(commoditypojo.get(position).getDistrict());
        holder.iv_commodity.setText(commoditypojo.get(position).getCommodity());
        holder.iv_variety.setText(commoditypojo.get(position).getVariety());
        holder.iv_date.setText(commoditypojo.get(position).getArrivalDate());
        holder.iv_market.setText(commoditypojo.get(position).getMarket());
        // The modal price getter feeds the view held as the average price. The minimum and maximum
        // prices go to their own views.
        holder.iv_averageprice.setText(commoditypojo.get(position).getModalPrice());
        holder.iv_minprice.setText(commoditypojo.get(position).getMinPrice());
        holder.iv_maxprice.setText(commoditypojo.get(position).getMaxPrice());
    }

    @Override
    public int getItemCount() {
        return commoditypojo.size();
    }

    @Override
    public void onClick(View view) {

    }
}
