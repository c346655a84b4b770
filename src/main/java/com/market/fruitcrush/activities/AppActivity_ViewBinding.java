/*
 * Binds AppActivity's views for ButterKnife.bind(activity). The constructor looks up each required
 * view by id in the source view and assigns it, cast to the declared type, to the matching field.
 * unbind clears those same fields, and it can succeed only once per binding.
 */
package com.market.fruitcrush.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class AppActivity_ViewBinding implements Unbinder {
  private AppActivity target;

  public AppActivity_ViewBinding(AppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all eight views.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_mobilenumber = Utils.findRequiredViewAsType(source, R.id.tv_mobilenumber, "field 'tv_mobilenumber'", TextView.class);
    target.tv_reffrel = Utils.findRequiredViewAsType(source, R.id.tv_reffrel, "field 'tv_reffrel'", TextView.class);
    target.rv_drawer = Utils.findRequiredViewAsType(source, R.id.rv_drawer, "field 'rv_drawer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppActivity target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any access after unbind
    // finds null.
    target.drawerLayout = null;
    target.toolbar = null;
    target.navigationView = null;
    target.fragment_container = null;
    target.tv_username = null;
    target.tv_mobilenumber = null;
    target.tv_reffrel = null;
    target.rv_drawer = null;
  }
}
