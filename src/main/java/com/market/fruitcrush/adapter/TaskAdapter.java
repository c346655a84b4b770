/*
 * Shows one image per task, chosen by the task's type and by whether its flag marks it pending or
 * done. Pending tasks of type click, install or video use fixed drawables, while "view" and
 * unknown types load a numbered drawable built from the constructor's prefix. A task with a
 * nonzero flag uses the matching completed drawable. The task list is kept by reference and read
 * on each bind.
 */
package com.market.fruitcrush.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {

    private Context context;
    /**
     * Stored with a trailing underscore, so a prefix "x" becomes "x_" and the number is appended
     * directly after it.
     */
    private final String resourcePrefix;
    private List<AccountData> tasks;

    public TaskAdapter(Context context, String resourcePrefix, List<AccountData> tasks) {
        this.context = context;
        this.resourcePrefix = String.format("%s_", resourcePrefix);
        this.tasks = tasks;
    }

    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        AccountData item = tasks.get(position);
        // A flag of 0 selects the pending image set; any other value selects the completed set.
        if (item.getFlag() == 0) {
            // A null task type throws NullPointerException in either switch.
            switch (item.getTask()) {
                case "click":
                    holder.task_view.setImageResource(R.drawable.task_click);
                    break;
                case "install":
                    holder.task_view.setImageResource(R.drawable.task_install);
                    break;
                case "video":
                    holder.task_view.setImageResource(R.drawable.task_video);
                    break;
                case "view":
                default:
                    // The index is (position+1)%22, so positions 0 to 20 map to 1 to 21 and
                    // position 21 wraps to 0; with prefix "x", position 4 loads "x_5".
                    // getIdentifier returns 0 for a missing name.
                    int resourceId = context.getResources().getIdentifier(resourcePrefix + (position+1)%22, "drawable", context.getPackageName());
                    holder.task_view.setImageResource(resourceId);
                    break;
            }
        } else {
            switch (item.getTask()) {
                case "view":
                    holder.task_view.setImageResource(R.drawable.complete_splash);
                    break;
                case "click":
                    holder.task_view.setImageResource(R.drawable.complete_click);
                    break;
                case "install":
                    holder.task_view.setImageResource(R.drawable.complete_install);
                    break;
                case "video":
                    holder.task_view.setImageResource(R.drawable.complete_video);
                    break;
                // Unknown completed types fall back to the same image as "view".
                default:
                    holder.task_view.setImageResource(R.drawable.complete_splash);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.task_view)
        ImageView task_view;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
