/*
 * Lists commodities with their varieties in English or Tamil, chosen by the language code given to
 * the constructor, and on a tap hands the chosen commodity to the GetComMandis screen. Display
 * names and lookup names are kept apart: the shown texts depend on the language, while MAN_COM and
 * MAN_VAR always come from the English getters. Every value passes through static DataManager
 * fields, and the Intent carries no extras.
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
import com.talrora.ifarmer.activity.GetComMandis;
import com.talrora.ifarmer.pojo.Ocommoditypojo;

import java.util.ArrayList;
import java.util.Objects;

public class MandisAdapter extends RecyclerView.Adapter<MandisAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<Ocommoditypojo> ocommoditypojo;
    private String lang;
    private String comname;
    private String variety;
    private String var;
    private String row_comname;
    private String dis_comname;
    private String dis_variety;
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iv_comname, iv_comvariety;

        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            iv_comname = view.findViewById(R.id.id_comname);
            iv_comvariety = view.findViewById(R.id.id_comvariety);
        }
    }
    private Context context;
    public MandisAdapter(ArrayList<Ocommoditypojo> ocommoditypojo, String lang) {
        this.ocommoditypojo = ocommoditypojo;
        this.lang = lang;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_mandis, parent, false);
        return new ViewHolder(view);
    }

    private Intent mandispass;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // "en" uses the name and variety getters, "ta" the t-prefixed ones. An empty variety falls
        // back to the commodity name, e.g. name "Onion" with variety "" shows "Onion" on both
        // lines. For any other code, neither shared field is reassigned in this bind.
        if (Objects.equals(lang, "en")) {
            row_comname = ocommoditypojo.get(position).getName();
            var = ocommoditypojo.get(position).getVariety();
            if (Objects.equals(var, "")) {
                var = row_comname;
            }
        }
        else if (Objects.equals(lang, "ta")) {
            row_comname = ocommoditypojo.get(position).getTname();
            var = ocommoditypojo.get(position).getTvariety();
            if (Objects.equals(var, "")) {
                var = row_comname;
            }
        }
        holder.iv_comname.setText(row_comname);
        holder.iv_comvariety.setText(var);
        holder.iv_comname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up again when the row is tapped, rather than reusing the
                // texts set at bind time.
                Ocommoditypojo ocompojo = ocommoditypojo.get(position);
                comname = ocompojo.getName();
                // comname and variety are taken from the English getters as they are, with no
                // fallback. In the Onion example, MAN_VAR is written as "" while DIS_VAR becomes
                // "Onion".
                variety = ocompojo.getVariety();

                if (Objects.equals(lang, "en")) {
                    dis_comname = ocompojo.getName();
                    dis_variety = ocompojo.getVariety();
                    if (Objects.equals(dis_variety, "")) {
                        dis_variety = dis_comname;
                    }
                }
                else if (Objects.equals(lang, "ta")) {
                    dis_comname = ocompojo.getTname();
                    dis_variety = ocompojo.getTvariety();
                    if (Objects.equals(dis_variety, "")) {
                        dis_variety = dis_comname;
                    }
                }

                // All four static fields are written before the activity starts, because the
                // Intent below carries nothing.
                DataManager.MAN_COM = comname;
                DataManager.MAN_VAR = variety;
                DataManager.DIS_COM = dis_comname;
                DataManager.DIS_VAR = dis_variety;
                mandispass = new Intent(context, GetComMandis.class);
                context.startActivity(mandispass);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ocommoditypojo.size();
    }

    @Override
    public void onClick(View view) {

    }
}
