/*
 * Binds HistoryFragment's swipe-refresh layout and list to views in the inflated layout, and nulls
 * both fields again in unbind.
 */
package com.market.fruitcrush.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;
        target.sf_layout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sf_layout'", SwipeRefreshLayout.class);
        // The list field is filled from the rv_contact id, not from an id matching the field's own
        // name.
        target.rl_listCategory = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rl_listCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.sf_layout = null;
        target.rl_listCategory = null;
    }
}
