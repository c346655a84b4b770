/*
 * Finds the team row's name text, total text and background container in the inflated row and
 * stores them in the holder. unbind releases the holder and nulls those three fields. The target
 * is cleared before the fields, so any later unbind call throws instead of running twice.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class TeamAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamHolder target;

  @UiThread
  public TeamAdapter$TeamHolder_ViewBinding(TeamAdapter.TeamHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type.
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_team_total = Utils.findRequiredViewAsType(source, R.id.tv_team_total, "field 'tv_team_total'", TextView.class);
    target.ll_team_bg = Utils.findRequiredViewAsType(source, R.id.ll_team_bg, "field 'll_team_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamAdapter.TeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_team_name = null;
    target.tv_team_total = null;
    target.ll_team_bg = null;
  }
}
