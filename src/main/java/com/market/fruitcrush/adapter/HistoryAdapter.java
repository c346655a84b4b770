/*
 * Renders payment history rows with the amount, the payment method with its first letter
 * capitalized, the date part of the request time, and a colored icon chosen by a status code.
 * Tapping a row's status icon opens a tooltip above it showing that entry's title. Both binding
 * and the tap handler read the list given to the constructor directly, by position.
 */
package com.market.fruitcrush.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistorHolder> {

    /**
     * Needed only to build the tooltip in the holder's click listener.
     */
    private Context context;
    private List<AccountData> items;

    public HistoryAdapter(Context context, List<AccountData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HistorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistorHolder holder, int position) {
        AccountData item = items.get(position);
        holder.tv_history_amount.setText(item.getAmount());
        String method = item.getPaymentMethod();
        // Uppercases only the first character and keeps the rest as it is, so "paypal" becomes
        // "Paypal"; an empty method string makes substring(0,1) throw.
        holder.tv_history_method.setText(String.format("%s%s", method.substring(0,1).toUpperCase(), method.substring(1)));
        // Keeps the text before the first space, so a combined date-and-time value shows only its
        // date part; a value with no space is shown whole.
        String date = item.getRequestAt().split(" ")[0];
        holder.tv_history_time.setText(date);

        // Statuses "0" to "4" each set one background color and one icon. Any other value matches
        // no case, so a recycled row keeps the color and icon it showed before. A null status
        // throws NullPointerException in the switch.
        switch (item.getStatus()) {
            case "0":
                holder.rl_icon.setBackgroundColor(Color.parseColor("#FFE0B2"));
                holder.iv_history_status.setImageResource(R.drawable.ic_pause_black_24dp);
                break;
            case "1":
                holder.rl_icon.setBackgroundColor(Color.parseColor("#AED582"));
                holder.iv_history_status.setImageResource(R.drawable.ic_check_black_24dp);
                break;
            case "2":
                holder.rl_icon.setBackgroundColor(Color.parseColor("#F9BBD0"));
                holder.iv_history_status.setImageResource(R.drawable.ic_warning_black_24dp);
                break;
            case "3":
                holder.rl_icon.setBackgroundColor(Color.parseColor("#FFCCBB"));
                holder.iv_history_status.setImageResource(R.drawable.ic_sentiment_satisfied_black_24dp);
                break;
            case "4":
                holder.rl_icon.setBackgroundColor(Color.parseColor("#B2EBF2"));
                holder.iv_history_status.setImageResource(R.drawable.ic_cached_black_24dp);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is an inner class, so its click listener can reach the adapter's context and
     * items.
     */
    class HistorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_history_method)
        TextView tv_history_method;
        @BindView(R.id.tv_history_amount)
        TextView tv_history_amount;
        @BindView(R.id.rl_icon)
        RelativeLayout rl_icon;
        @BindView(R.id.iv_history_status)
        ImageView iv_history_status;
        @BindView(R.id.tv_history_time)
        TextView tv_history_time;

        public HistorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Shows the entry's title in a popup anchored to the status icon
            iv_history_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is fetched by the holder's position at tap time, so after items
                    // shift the tooltip shows the title of whatever entry the row holds now.
                    new SimpleTooltip.Builder(context)
                            .anchorView(iv_history_status)
                            .text(items.get(getAdapterPosition()).getTitle())
                            .gravity(Gravity.TOP)
                            .build()
                            .show();
                }
            });
        }
    }
}
