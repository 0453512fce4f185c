/*
 * Binds a list of Forecastpojo rows to weather_row views in a RecyclerView. The constructor keeps
 * the caller's list by reference, so later changes to it appear only after the adapter is
 * notified. WeatherActivity builds a fresh adapter for each day instead.
 */
package com.talrora.ifarmer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.pojo.Forecastpojo;

import java.util.List;

/**
 * Lists one day's forecast rows: time, temperature and description.
 */
public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private List<Forecastpojo> rows;

    public ForecastAdapter(List<Forecastpojo> rows) {
        this.rows = rows;
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_time;
        private TextView iv_temp;
        private TextView iv_description;

        public ViewHolder(View v) {
            super(v);
            iv_time = (TextView) v.findViewById(R.id.weather_time);
            iv_temp = (TextView) v.findViewById(R.id.weather_temp);
            iv_description = (TextView) v.findViewById(R.id.weather_description);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Forecastpojo row = rows.get(position);
        holder.iv_time.setText(row.getTime());
        // weather_temp is a format string that receives the temperature as an int argument, for
        // example 31 for 31 °C.
        holder.iv_temp.setText(holder.itemView.getContext().getString(R.string.weather_temp, row.getTemp()));
        holder.iv_description.setText(row.getDescription());
    }

    @Override
    public int getItemCount() {
        // The count follows the list size at the moment of the call, and an empty day gives an
        // empty list.
        return rows.size();
    }
}
