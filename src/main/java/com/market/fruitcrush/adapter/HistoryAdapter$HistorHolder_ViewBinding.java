/*
 * Assigns the five views of a payment history row to the holder's fields: method text, amount
 * text, status icon container, status icon and time text. The constructor does all the lookups in
 * one pass and throws if any id is missing or has the wrong type. unbind clears the target
 * reference before the fields, so a repeated call throws instead of clearing twice.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class HistoryAdapter$HistorHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistorHolder target;

  @UiThread
  public HistoryAdapter$HistorHolder_ViewBinding(HistoryAdapter.HistorHolder target,
      View source) {
    this.target = target;

    target.tv_history_method = Utils.findRequiredViewAsType(source, R.id.tv_history_method, "field 'tv_history_method'", TextView.class);
    target.tv_history_amount = Utils.findRequiredViewAsType(source, R.id.tv_history_amount, "field 'tv_history_amount'", TextView.class);
    target.rl_icon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rl_icon'", RelativeLayout.class);
    target.iv_history_status = Utils.findRequiredViewAsType(source, R.id.iv_history_status, "field 'iv_history_status'", ImageView.class);
    target.tv_history_time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tv_history_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.HistorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history_method = null;
    target.tv_history_amount = null;
    target.rl_icon = null;
    target.iv_history_status = null;
    target.tv_history_time = null;
  }
}
