/*
 * Resolves the single image view of a task row into the holder and nulls it on unbind. The lookup
 * throws when the row lacks a view with that id or the view is not an ImageView. unbind throws if
 * the bindings were already cleared.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class TaskAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskHolder target;

  @UiThread
  public TaskAdapter$TaskHolder_ViewBinding(TaskAdapter.TaskHolder target, View source) {
    this.target = target;

    target.task_view = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'task_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_view = null;
  }
}
