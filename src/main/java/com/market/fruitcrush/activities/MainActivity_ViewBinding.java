/*
 * Connects MainActivity's view fields to views found under a source view and gives the register
 * and login buttons debounced click handlers that call register and logIn. Each lookup is
 * required, so a missing id or wrong view type makes ButterKnife throw while binding instead of
 * leaving a null field. unbind reverses all of this and may run only once for each binding.
 */
package com.market.fruitcrush.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the target's fields are
   * cleared.
   */
  private View registerButtonView;

  private View loginButtonView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in ButterKnife's error message when the view is missing or
    // has the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    target.rl_register = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'rl_register'", RelativeLayout.class);
    target.rl_resend = Utils.findRequiredViewAsType(source, R.id.rl_resend, "field 'rl_resend'", RelativeLayout.class);
    target.et_resendNumber = Utils.findRequiredViewAsType(source, R.id.et_resendNumber, "field 'et_resendNumber'", EditText.class);
    target.et_login_number = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'et_login_number'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    target.tv_login_forgot = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot, "field 'tv_login_forgot'", TextView.class);
    target.et_reg_name = Utils.findRequiredViewAsType(source, R.id.et_reg_name, "field 'et_reg_name'", EditText.class);
    target.et_reg_number = Utils.findRequiredViewAsType(source, R.id.et_reg_number, "field 'et_reg_number'", EditText.class);
    target.et_reg_email = Utils.findRequiredViewAsType(source, R.id.et_reg_email, "field 'et_reg_email'", EditText.class);
    target.et_reg_password = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'et_reg_password'", EditText.class);
    target.et_reg_con_password = Utils.findRequiredViewAsType(source, R.id.et_reg_con_password, "field 'et_reg_con_password'", EditText.class);
    target.et_reg_refferal = Utils.findRequiredViewAsType(source, R.id.et_reg_refferal, "field 'et_reg_refferal'", EditText.class);
    // Looked up once as a plain View, then cast for the field, so the field and the listener use
    // the same view.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'register'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerButtonView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so a quick double tap starts one register call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'logIn'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginButtonView = view;
    // The same debouncing applies to login, so one tap starts one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logIn(v);
      }
    });
    target.ll_verify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
    target.rb_verify = Utils.findRequiredViewAsType(source, R.id.rb_verify, "field 'rb_verify'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a later unbind hits the check above.
    this.target = null;

    target.container = null;
    target.header = null;
    target.rl_login = null;
    target.rl_register = null;
    target.rl_resend = null;
    target.et_resendNumber = null;
    target.et_login_number = null;
    target.et_login_password = null;
    target.tv_login_forgot = null;
    target.et_reg_name = null;
    target.et_reg_number = null;
    target.et_reg_email = null;
    target.et_reg_password = null;
    target.et_reg_con_password = null;
    target.et_reg_refferal = null;
    target.btn_register = null;
    target.btn_login = null;
    target.ll_verify = null;
    target.rb_verify = null;

    // Removing the listeners stops the button views from keeping the activity alive through the
    // anonymous click handlers.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
