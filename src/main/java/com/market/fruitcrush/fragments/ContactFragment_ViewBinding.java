/*
 * Assigns the contact screen's four widgets (refresh layout, list, text field and send icon) from
 * the inflated view to the fragment's fields, and sets them to null on unbind. Each lookup is
 * required and type-checked, so a missing id or a mismatched widget class fails when binding.
 */
package com.market.fruitcrush.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    public ContactFragment_ViewBinding(ContactFragment target, View source) {
        this.target = target;

        target.sf_layout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sf_layout'", SwipeRefreshLayout.class);
        target.rv_contact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rv_contact'", RecyclerView.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        // This guard lets unbind run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sf_layout = null;
        target.rv_contact = null;
        target.et_contact = null;
        target.iv_send = null;
    }
}
