/*
 * Wires LoginActivity's four views into its fields and routes clicks on four ids to its single
 * onClick, which tells them apart by view id. Every listener is a DebouncingOnClickListener, so a
 * second tap that arrives before the first one is handled is dropped. The clickable views are kept
 * only so that unbind can detach their listeners. Unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.AgreementView;
import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View viewToRegister;

  private View viewForgetPwd;

  private View viewLogin;

  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", AgreementView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onClick'");
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so the switch in onClick can match its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.rlToolbar = null;
    target.agreementView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
