/*
 * Looks up the drawer row's container, icon and title views in the inflated row and stores them in
 * the holder's fields. On unbind it drops the holder reference and nulls each field. A second
 * unbind throws because the stored holder is already null.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class HeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HeaderAdapter.HeaderHolder target;

  @UiThread
  public HeaderAdapter$HeaderHolder_ViewBinding(HeaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a view with this id is
    // missing or has another type.
    target.headerrow = Utils.findRequiredViewAsType(source, R.id.headerrow, "field 'headerrow'", LinearLayout.class);
    target.iv_header_icon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'iv_header_icon'", ImageView.class);
    target.iv_header_title = Utils.findRequiredViewAsType(source, R.id.iv_header_title, "field 'iv_header_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerrow = null;
    target.iv_header_icon = null;
    target.iv_header_title = null;
  }
}
