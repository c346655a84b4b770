/*
 * Shows a fixed number of category rows whose images cycle through five drawables named by a
 * prefix plus a digit. The row count comes from the constructor rather than from a data list, and
 * onBindViewHolder looks up each drawable by name at bind time. A tap on any row calls the same
 * listener method with two null arguments, whichever row was tapped.
 */
package com.market.fruitcrush.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.listener.OnCategoryClickListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategotyHolder> {

    private Activity activity;
    private String drawablePrefix;
    /**
     * Number of rows shown; no backing list exists, so a position only selects which image
     * appears.
     */
    private int itemCount;
    private OnCategoryClickListener clickListener;

    public CategoryAdapter(Activity activity, String drawablePrefix, int itemCount, OnCategoryClickListener clickListener) {
        this.activity = activity;
        this.drawablePrefix = drawablePrefix;
        this.itemCount = itemCount;
        this.clickListener = clickListener;
    }

    @Override
    public CategotyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategotyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategotyHolder holder, int position) {
        // The name is the prefix followed by position modulo 5, so with prefix p, position 7
        // resolves "p2" and position 5 wraps back to "p0"; getIdentifier returns 0 when no
        // drawable has that name.
        int resourceId = activity.getResources().getIdentifier(drawablePrefix + position%5, "drawable", activity.getPackageName());
        holder.iv_category.setImageResource(resourceId);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    class CategotyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_category)
        ImageView iv_category;
        @BindView(R.id.rl_view)
        RelativeLayout rl_view;

        CategotyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The click listener is attached once, when the holder is created, rather than on each
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCategoryClick(null, null);
                }
            });
        }
    }
}
