/*
 * Binds ShareFragment's coupon text and its copy and share buttons to views in the inflated
 * layout, and clears all three in unbind. A missing view or a wrong type makes the constructor
 * fail.
 */
package com.market.fruitcrush.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class ShareFragment_ViewBinding implements Unbinder {
    private ShareFragment target;

    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btn_copy'", Button.class);
        target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    }

    @Override
    public void unbind() {
        ShareFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_coupon = null;
        target.btn_copy = null;
        target.btn_share = null;
    }
}
