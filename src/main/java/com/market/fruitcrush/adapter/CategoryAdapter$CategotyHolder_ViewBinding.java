/*
 * Binds the two view fields of a category row holder, the image and the row container, to views
 * found in the inflated row, and clears them again on unbind. The constructor does every lookup at
 * once. unbind may run only once, because a second call finds the stored target already null and
 * throws.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class CategoryAdapter$CategotyHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategotyHolder target;

  @UiThread
  public CategoryAdapter$CategotyHolder_ViewBinding(CategoryAdapter.CategotyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or it is not of the
    // requested type, so the category row layout must define both ids.
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.CategotyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_category = null;
    target.rl_view = null;
  }
}
