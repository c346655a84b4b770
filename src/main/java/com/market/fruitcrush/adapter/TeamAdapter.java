package com.market.fruitcrush.adapter;

import android.graphics.Color;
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
import java.util.Random;

/**
 * Lists referred team members, showing each one's name and referral total on a background color
 * picked at random from five fixed colors. The color is chosen again on every bind, so a row can
 * change color when it scrolls back into view or is rebound.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamHolder> {

    private List<AccountData> teams;
    private String[] bgColors;

    public TeamAdapter(List<AccountData> teams) {
        this.teams = teams;
        // Five entries, matching the bound of nextInt(5) below, which returns 0 to 4.
        bgColors = new String[]{"#FFE0B2","#AED582","#F9BBD0","#FFCCBB","#B2EBF2"};
    }

    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHolder holder, int position) {
        AccountData item = teams.get(position);
        // A fresh Random is created on each bind, so no color sequence is kept between rows.
        holder.ll_team_bg.setBackgroundColor(Color.parseColor(bgColors[new Random().nextInt(5)]));
        holder.tv_team_name.setText(item.getName());
        // String.valueOf turns the total into text; an int passed straight to setText would be
        // treated as a string resource id.
        holder.tv_team_total.setText(String.valueOf(item.getTotalReferral()));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    class TeamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tv_team_name;
        @BindView(R.id.tv_team_total)
        TextView tv_team_total;
        @BindView(R.id.ll_team_bg)
        LinearLayout ll_team_bg;

        TeamHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
