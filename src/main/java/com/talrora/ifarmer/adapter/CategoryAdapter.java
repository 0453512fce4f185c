/*
 * Binds a list of category models to RecyclerView cards, one card per list entry, each showing the
 * category name and an image that Picasso loads from the model's image source. The RecyclerView
 * calls onCreateViewHolder to inflate card_comcategory, MyViewHolder looks up the two views once,
 * and onBindViewHolder fills them for a given position.
 */
package com.talrora.ifarmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.model.CategoryModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    private List<CategoryModel> categorymodellist;
    private Context ctx;
    /**
     * Caches the name and image views of one card, so rebinding a recycled card skips the
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView iv_catname;
        public ImageView iv_catimage;

        public MyViewHolder(View view) {
            super(view);
            iv_catname = view.findViewById(R.id.id_catname);
            iv_catimage = view.findViewById(R.id.id_catimage);

        }

    }


    public CategoryAdapter(List<CategoryModel> categorymodellist, Context ctx) {
        this.categorymodellist = categorymodellist;
        this.ctx = ctx;

    }

    @NonNull
    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_comcategory, parent, false);

        return new CategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, int position) {
        CategoryModel categoryModel = categorymodellist.get(position);
        holder.iv_catname.setText(categoryModel.getCatname());

        // The same drawable is used as the placeholder while loading and as the fallback when
        // loading fails, so a recycled card does not keep showing another row's picture while its
        // own image loads.
        Picasso.get().load(categoryModel.getCatimage())
                .placeholder(R.drawable.img_error)
                .error(R.drawable.img_error)
                .into(holder.iv_catimage);

    }

    @Override
    public int getItemCount() {
        return categorymodellist.size();
    }
}
