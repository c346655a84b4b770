/*
 * Handles taps on the payment screen's amount field. When a finger lifts over the field's
 * right-hand icon, it shows the fragment's progress dialog and requests the payment history, and
 * PaymentDialogCallback turns the reply into a dialog.
 */
package com.market.fruitcrush.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.market.fruitcrush.R;
import com.market.fruitcrush.utilities.AppController;

class AmountTouchListener implements View.OnTouchListener {
    final PaymentFragment fragment;
    final View view;

    AmountTouchListener(PaymentFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables() is the right drawable, in the order left, top, right,
        // bottom.
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The field must have a right drawable. The touch's x within the field is compared to
            // the field's width.
            if (event.getX() >= (fragment.et_amount.getWidth() - fragment.et_amount.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                fragment.progressDialog.setMessage(fragment.getString(R.string.please_wait));
                fragment.progressDialog.show();
                AppController.apiService.getPaymentHistory(fragment.session.getSecret()).enqueue(new PaymentDialogCallback(this));
                // Returning true consumes the touch, so a tap on the icon is not also handled as
                // an ordinary tap on the field.
                return true;
            }
        }
        return false;
    }
}
