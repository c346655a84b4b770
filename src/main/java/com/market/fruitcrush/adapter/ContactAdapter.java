/*
 * Displays a chat-style list of messages, placing each one on the left or the right side of its
 * row according to its sender. The list passed to the constructor is kept by reference.
 * getItemCount and onBindViewHolder both read that list directly.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {

    private List<AccountData> items;

    public ContactAdapter(List<AccountData> items) {
        this.items = items;
    }

    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_display, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        AccountData item = items.get(position);
        // A sender of "0" shows the message in the left container's tv_user, and any other value
        // shows it in the right container's tv_admin. A null sender throws here. Each branch sets
        // the other side to GONE because a recycled row may still show the side used by its
        // previous message.
        if (item.getSender().equals("0")) {
            holder.ll_chat_left.setVisibility(View.VISIBLE);
            holder.tv_user.setText(item.getMessage());
            holder.ll_chat_right.setVisibility(View.GONE);
        } else {
            holder.ll_chat_right.setVisibility(View.VISIBLE);
            holder.tv_admin.setText(item.getMessage());
            holder.ll_chat_left.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ContactHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_chat_left)
        LinearLayout ll_chat_left;
        @BindView(R.id.ll_chat_right)
        LinearLayout ll_chat_right;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_admin)
        TextView tv_admin;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
