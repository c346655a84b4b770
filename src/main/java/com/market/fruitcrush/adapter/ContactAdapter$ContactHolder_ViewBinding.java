/*
 * Fills the four view fields of a chat row holder from the inflated row: a left-side container
 * with its text and a right-side container with its text. unbind clears the stored holder
 * reference first and then each field, and throws if it is called again after the bindings were
 * cleared.
 */
package com.market.fruitcrush.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class ContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactHolder target;

  @UiThread
  public ContactAdapter$ContactHolder_ViewBinding(ContactAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or it has another type, so the chat
    // layout must define all four ids.
    target.ll_chat_left = Utils.findRequiredViewAsType(source, R.id.ll_chat_left, "field 'll_chat_left'", LinearLayout.class);
    target.ll_chat_right = Utils.findRequiredViewAsType(source, R.id.ll_chat_right, "field 'll_chat_right'", LinearLayout.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactAdapter.ContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_chat_left = null;
    target.ll_chat_right = null;
    target.tv_user = null;
    target.tv_admin = null;
  }
}
