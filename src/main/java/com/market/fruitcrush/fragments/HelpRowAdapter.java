/*
 * Feeds the payment history list in the help dialog. Each AccountData item becomes one row showing
 * its id, capitalised name, count and amount in black text. PaymentDialogCallback builds the
 * adapter from the server's list and sets it on the dialog's RecyclerView.
 */
package com.market.fruitcrush.fragments;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;

import java.util.List;

class HelpRowAdapter extends RecyclerView.Adapter {
    final PaymentDialogCallback callback;
    /**
     * Raw list whose elements onBindViewHolder casts to AccountData, so an element of any other
     * type throws ClassCastException.
     */
    final List items;

    HelpRowAdapter(PaymentDialogCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_help_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        // onCreateViewHolder only ever returns a HelpRowHolder, so this check passes for every row
        // of this adapter.
        if (holder instanceof HelpRowHolder) {
            final AccountData model = (AccountData) items.get(index);
            HelpRowHolder rowHolder = (HelpRowHolder) holder;
            rowHolder.requestNoView.setText(model.getId());
            String name = model.getName();
            // Upper-cases only the first letter, so "bank" becomes "Bank". An empty name makes
            // substring(0, 1) throw StringIndexOutOfBoundsException.
            rowHolder.methodView.setText(String.format("%s%s", name.substring(0, 1).toUpperCase(), name.substring(1)));
            rowHolder.countView.setText(model.getCount());
            rowHolder.amountView.setText(model.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HelpRowHolder extends RecyclerView.ViewHolder {
        TextView requestNoView;
        TextView methodView;
        TextView countView;
        TextView amountView;

        public HelpRowHolder(View view) {
            super(view);
            requestNoView = view.findViewById(R.id.tv_req_no);
            methodView = view.findViewById(R.id.tv_req_method);
            countView = view.findViewById(R.id.tv_req_count);
            amountView = view.findViewById(R.id.tv_req_amount);
            requestNoView.setTextColor(Color.BLACK);
            methodView.setTextColor(Color.BLACK);
            countView.setTextColor(Color.BLACK);
            amountView.setTextColor(Color.BLACK);
        }
    }
}
