/*
 * Lists drawer menu entries, each showing an icon and a title taken from two parallel sources
 * given to the constructor. The title list alone sets the row count, and the icon array is read at
 * the same index, so it must hold at least as many entries as there are titles. A tap on a row
 * passes that row's current adapter position to the drawer listener.
 */
package com.market.fruitcrush.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.listener.DrawerItemClickListener;

import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderHolder> {

    private Context context;
    private int icons[];
    private List<String> titles;
    private DrawerItemClickListener clickListener;

    public HeaderAdapter(Context context, int[] iconResIds, List<String> titles, DrawerItemClickListener clickListener) {
        this.context = context;
        this.icons = iconResIds;
        this.titles = titles;
        this.clickListener = clickListener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        // The same position indexes both sources; with three titles but two icons, binding
        // position 2 throws ArrayIndexOutOfBoundsException.
        holder.iv_header_icon.setImageResource(icons[position]);
        holder.iv_header_title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows only the titles, not the icon array.
        return titles.size();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerrow)
        LinearLayout headerrow;
        @BindView(R.id.iv_header_icon)
        ImageView iv_header_icon;
        @BindView(R.id.iv_header_title)
        TextView iv_header_title;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives that value unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read on each click, not once when the holder is created.
                    clickListener.onDrawerItemClick(getAdapterPosition());
                }
            });
        }
    }


}
