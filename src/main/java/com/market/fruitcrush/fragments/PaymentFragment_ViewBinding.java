/*
 * Fills PaymentFragment's method radio group, amount and number fields and request button from the
 * inflated layout, and clears them in unbind. Each lookup uses findRequiredViewAsType, which fails
 * when the id is missing or the view has another type, so these fields are set before onCreateView
 * uses them.
 */
package com.market.fruitcrush.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;
        target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.et_payment_number = Utils.findRequiredViewAsType(source, R.id.et_payment_number, "field 'et_payment_number'", EditText.class);
        target.btn_request = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btn_request'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of repeating.
        this.target = null;
        target.rg_button = null;
        target.et_amount = null;
        target.et_payment_number = null;
        target.btn_request = null;
    }
}
