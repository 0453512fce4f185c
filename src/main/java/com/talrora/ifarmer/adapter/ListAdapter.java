/*
 * Generic list adapter that hands row building to AdapterHolder objects. A subclass supplies a
 * holder through getHolder; getView inflates the row through that holder the first time, stores
 * the holder in the view's tag, and later reuses both. The row at selectedIndex gets the
 * background drawable passed to the constructor. A null list counts as empty for getCount and
 * getItem.
 */
package com.talrora.ifarmer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T> extends IndexMonitorAdapter {

    private LayoutInflater mInflater;

    private int selectedDrawable;

    private List<T> items;

    public ListAdapter(final List<T> items, final Activity activity, int selectedDrawable) {
        this.items = items;
        this.mInflater = LayoutInflater.from(activity);
        this.selectedDrawable = selectedDrawable;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    public abstract AdapterHolder<T> getHolder();

    public View getItemView(int position, View convertView) {
        T item = items.get(position);
        AdapterHolder<T> holder;
        View view;
        // With no view to recycle, a new holder inflates the row and is attached as its tag. A
        // recycled view brings back the holder that built it, so its tag must be an AdapterHolder
        // of the same type.
        if (convertView == null) {
            holder = getHolder();
            view = holder.inflateview(mInflater);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AdapterHolder<T>) convertView.getTag();
        }

        if (selectedIndex == position) {
            view.setBackgroundResource(selectedDrawable);
        } else {
            // Resource 0 clears the background. This is needed because a recycled view may still
            // carry the selected drawable from another position.
            view.setBackgroundResource(0);
        }

        holder.populateView(item, position);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(List<T> values) {
        // A list left null by the constructor is made here, so it can be filled.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (values == null) {
            return;
        }
        items.addAll(values);
    }

    public void deleteItemInList(int position) {
        items.remove(position);
    }
}
