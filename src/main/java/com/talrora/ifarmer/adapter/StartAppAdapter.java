/*
 * Shows a list of StartApp entries as cards. Each card has a logo, a title, a description that can
 * be expanded and collapsed, and an open control that starts a screen chosen by the entry's
 * activity code. The lang string given to the constructor picks English ("en") or Tamil ("ta")
 * texts for the title, the description and the More/Less labels. The Context used to start screens
 * is taken from the view of whichever holder was created last, and is kept in a field shared by
 * all holders.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.AdserviceActivity;
import com.talrora.ifarmer.activity.BuyActivity;
import com.talrora.ifarmer.activity.DealersActivity;
import com.talrora.ifarmer.activity.GovtActivity;
import com.talrora.ifarmer.activity.MandisActivity;
import com.talrora.ifarmer.activity.OrganicFarming;
import com.talrora.ifarmer.activity.SettingsActivity;
import com.talrora.ifarmer.activity.TerraceActivity;
import com.talrora.ifarmer.activity.WantActivity;
import com.talrora.ifarmer.activity.WeatherActivity;
import com.talrora.ifarmer.fragment.HomeFragment;
import com.talrora.ifarmer.fragment.NewsFragment;
import com.talrora.ifarmer.model.StartApp;

import java.util.ArrayList;
import java.util.Objects;

public class StartAppAdapter extends RecyclerView.Adapter<StartAppAdapter.Holder> {
    /**
     * Set in each Holder constructor, so it holds the Context of the most recently created
     * holder's view; the open handler uses it to call startActivity.
     */
    private Context ctx;
    ArrayList<StartApp> StartAppmodel;
    /**
     * Reassigned on every open click; it only holds the last Intent that was started.
     */
    private Intent intent;
    /**
     * maintitle and maindesc are set during a bind and then written into the holder. When lang is
     * neither "en" nor "ta", they keep whatever the previous bind left in them, or null before the
     * first bind.
     */
    private String maintitle,maindesc,lang;

    /**
     * The list is stored as given, not copied, so changes the caller makes later show through
     * getItemCount and binding.
     */
    public StartAppAdapter(ArrayList<StartApp> startAppmodel,String lng) {
        this.StartAppmodel = startAppmodel;
        this.lang=lng;
    }
    /**
     * Holds one card's views; the two switch methods below move the card between its collapsed and
     * expanded states.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        RelativeLayout iv_more,iv_less;
        ImageView iv_open;
        TextView iv_title,iv_desc,more,less;
        View iv_lineview;

        Holder(View v) {
            super(v);

            // Overwrites the adapter-wide ctx field each time a holder is created.
            ctx=v.getContext();
            iv_logo=v.findViewById(R.id.id_logo);
            iv_title=v.findViewById(R.id.id_title);
            iv_more=v.findViewById(R.id.id_more);
            iv_less=v.findViewById(R.id.id_less);
            more=v.findViewById(R.id.more);
            less=v.findViewById(R.id.less);
            iv_lineview=v.findViewById(R.id.id_lineview);
            iv_desc=v.findViewById(R.id.id_desc);
            iv_open=v.findViewById(R.id.id_open);
        }

        /**
         * Expands only from the exact collapsed state (more shown, divider and description gone);
         * for any other mix of visibilities it forces the collapsed state, so a second tap on More
         * collapses the card again.
         */
        void moreswitch(){
            if(iv_more.getVisibility()==View.VISIBLE&&iv_lineview.getVisibility()==View.GONE&&iv_desc.getVisibility()==View.GONE)
            {
                iv_desc.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);
                iv_less.setVisibility(View.VISIBLE);
                iv_lineview.setVisibility(View.VISIBLE);
            }
            else
            {
                iv_desc.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                iv_less.setVisibility(View.GONE);
                iv_lineview.setVisibility(View.GONE);
            }
        }

        /**
         * Mirror of moreswitch: collapses only from the exact expanded state (less, divider and
         * description all shown); for any other state it forces the expanded state.
         */
        void lessswitch(){
            if(iv_less.getVisibility()==View.VISIBLE&&iv_lineview.getVisibility()==View.VISIBLE&&iv_desc.getVisibility()==View.VISIBLE)
            {
                iv_desc.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                iv_less.setVisibility(View.GONE);
                iv_lineview.setVisibility(View.GONE);
            }
            else
            {
                iv_desc.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);
                iv_less.setVisibility(View.VISIBLE);
                iv_lineview.setVisibility(View.VISIBLE);
            }
        }


    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_startapp,parent,false);
        return new Holder(v);
     }


    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The entry is captured as final so the open handler launches the screen for the item that
        // was bound to this holder.
        final StartApp startAppmodel=StartAppmodel.get(position);

        holder.iv_logo.setImageResource(startAppmodel.getLogo());
        // Objects.equals lets lang be null without throwing; in that case neither branch runs and
        // the labels keep their previous text.
        if (Objects.equals(lang, "en")){
            maintitle=startAppmodel.getEn_title();
            maindesc=startAppmodel.getEn_desc();
            holder.more.setText("More");
            holder.less.setText("Less");
        }
        else if (Objects.equals(lang, "ta"))
        {
            maintitle =startAppmodel.getTa_title();
            maindesc =startAppmodel.getTa_desc();
            holder.more.setText("மேலும்");
            holder.less.setText("குறைவு");
        }

        // Holders are reused, so the title and description must be set on every bind; otherwise a
        // recycled card would keep the previous item's text.
        holder.iv_title.setText(maintitle);
        holder.iv_desc.setText(maindesc);
        // New listeners replace any set by an earlier bind, so each click acts on this holder's
        // own views.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.moreswitch();
            }
        });
        holder.iv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lessswitch();
            }
        });

        holder.iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the string codes "0" to "11" to target classes, for example "4" starts
                // BuyActivity. Any other code, such as "12", matches no case and the click does
                // nothing.
                switch(startAppmodel.getActivity()){
                    case "0":
                        intent=new Intent(ctx, GovtActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "1":
                        intent=new Intent(ctx, MandisActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "2":
                        intent=new Intent(ctx, HomeFragment.class);
                        ctx.startActivity(intent);
                        break;
                    case "3":
                        intent=new Intent(ctx, DealersActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "4":
                        intent=new Intent(ctx, BuyActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "5":
                        intent=new Intent(ctx, WantActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "6":
                        intent=new Intent(ctx, OrganicFarming.class);
                        ctx.startActivity(intent);
                        break;
                    case "7":
                        intent=new Intent(ctx, TerraceActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "8":
                        intent=new Intent(ctx, NewsFragment.class);
                        ctx.startActivity(intent);
                        break;
                    case "9":
                        intent=new Intent(ctx, WeatherActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "10":
                        intent=new Intent(ctx, AdserviceActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "11":
                        intent=new Intent(ctx, SettingsActivity.class);
                        ctx.startActivity(intent);
                        break;
                }
            }
        });

    }


    /**
     * Reads the size of the shared list on each call, so it follows changes the caller makes to
     * that list.
     */
    @Override
    public int getItemCount() {
        return StartAppmodel.size();
    }


}
