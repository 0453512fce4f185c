/*
 * Shows market cards, each with a title and an image loaded by Picasso, using the cv_marketlist
 * layout. Tapping a card stores its title in DataManager.MANDIS and its fname value in
 * DataManager.MANDISURL, then opens GetCatMandis. The context used to start the activity comes
 * from the constructor, not from the holders.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.DataManager;
import com.talrora.ifarmer.activity.GetCatMandis;
import com.talrora.ifarmer.model.MarketList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MarketlistAdapter extends RecyclerView.Adapter<MarketlistAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with its argument, so passing null leaves
     * the field null.
     */
    private List<MarketList> market = new ArrayList<>();
    private Context context;

    public MarketlistAdapter(Context context, List<MarketList> market) {
        this.context = context;
        this.market = market;
    }

    @NonNull
    @Override
    public MarketlistAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cv_marketlist, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull  MarketlistAdapter.ViewHolder holder, int position) {
        // Marked final so the click listener can capture this row's item directly. A tap therefore
        // uses the object bound here rather than looking the position up again.
        final MarketList m = market.get(position);
        holder.id_mname.setText(m.getTitle());
        Picasso.get().load(m.getImg_url()).into(holder.id_mimage);

        holder.id_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.MANDIS = m.getTitle();
                DataManager.MANDISURL = m.getFname();
                Intent intent = new Intent(context, GetCatMandis.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return market.size();
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter. It holds the card, image
     * and title views, each found once per inflated card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView id_mname;
        ImageView id_mimage;
        CardView id_cv;

        public ViewHolder(View itemView) {
            super(itemView);
            id_cv = itemView.findViewById(R.id.id_cv);
            id_mimage = itemView.findViewById(R.id.id_mimage);
            id_mname = itemView.findViewById(R.id.id_mname);
        }
    }
}
