/*
 * Assigns the help screen's single text view from the inflated layout to the fragment and sets it
 * to null on unbind. The required lookup fails at bind time if the id is missing or is not a
 * TextView.
 */
package com.market.fruitcrush.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;
    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        target.tv_howTo = Utils.findRequiredViewAsType(source, R.id.tv_howTo, "field 'tv_howTo'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_howTo = null;
    }
}
