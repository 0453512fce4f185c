/*
 * Adds two tracked row indices to a BaseAdapter, one for a selected row and one for a row whose
 * quantity was pressed. Both start at -1, which matches no row position.
 */
package com.talrora.ifarmer.adapter;

import android.widget.BaseAdapter;

public abstract class IndexMonitorAdapter extends BaseAdapter {
    protected int selectedIndex = -1;

    protected int qtyPressedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getQtyPressedIndex() {
        return qtyPressedIndex;
    }

    public void setQtyPressedIndex(int qtyPressedIndex) {
        this.qtyPressedIndex = qtyPressedIndex;
    }
}
