/*
 * Sets the pager adapter's one image field from a page view and clears it on unbind. A second
 * unbind throws because the target is already null. Each construction replaces the field, so it
 * holds the image of the most recently bound page.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class ImagePagerAdapter_ViewBinding implements Unbinder {
  private ImagePagerAdapter target;

  @UiThread
  public ImagePagerAdapter_ViewBinding(ImagePagerAdapter target, View source) {
    this.target = target;

    target.iv_item_pager = Utils.findRequiredViewAsType(source, R.id.iv_item_pager, "field 'iv_item_pager'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_pager = null;
  }
}
