package com.talrora.ifarmer.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Contract for one row of a ListAdapter. The adapter creates a holder only for a freshly inflated
 * row and keeps it as that row's view tag.
 */
public interface AdapterHolder<T> {
    /**
     * Inflate view.
     */
    public abstract View inflateview(LayoutInflater inflater);

    /**
     * Populate view with POJO object.
     *
     * @param item List item POJO representation
     * @param index position in the list.
     */
    public abstract void populateView(T item, int index);

}
