/*
 * Looks up the balance screen's five labels in the inflated view, assigns them to the fragment's
 * fields and sets them back to null on unbind. Each lookup is both required and type-checked, so a
 * layout that lacks one of the ids, or holds a different widget class under it, fails at bind time
 * rather than on first use.
 */
package com.market.fruitcrush.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class BalanceFragment_ViewBinding implements Unbinder {
    private BalanceFragment target;

    public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
        this.target = target;

        target.tv_total_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tv_total_balance'", TextView.class);
        target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
        target.tv_reffrel_balance = Utils.findRequiredViewAsType(source, R.id.tv_reffrel_balance, "field 'tv_reffrel_balance'", TextView.class);
        target.tv_paid_balance = Utils.findRequiredViewAsType(source, R.id.tv_paid_balance, "field 'tv_paid_balance'", TextView.class);
        target.tv_request_balance = Utils.findRequiredViewAsType(source, R.id.tv_request_balance, "field 'tv_request_balance'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceFragment target = this.target;
        // This guard makes unbinding a one-time step: a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_balance = null;
        target.tv_current_balance = null;
        target.tv_reffrel_balance = null;
        target.tv_paid_balance = null;
        target.tv_request_balance = null;
    }
}
