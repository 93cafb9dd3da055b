/*
 * Wires SecurityManageActivity's two buttons to its onClick through debouncing listeners and keeps
 * the views so unbind can detach them. unbind clears the target first and throws if it was already
 * cleared.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class SecurityManageActivity_ViewBinding implements Unbinder {
  private SecurityManageActivity target;

  /**
   * Held only for unbind; no activity fields are bound.
   */
  private View changePasswordView;
  private View changePayPasswordView;

  @UiThread
  public SecurityManageActivity_ViewBinding(SecurityManageActivity target, View source) {
    this.target = target;

    View view;
    // Both listeners forward to the same onClick, which picks the screen by view id.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    changePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityManageActivity target = this.target;
    // A second unbind is rejected here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
  }
}
