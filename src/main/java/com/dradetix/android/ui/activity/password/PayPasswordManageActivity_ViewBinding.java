/*
 * Attaches debouncing click listeners to PayPasswordManageActivity's change and forget
 * pay-password buttons, each forwarding the clicked view to the activity's onClick. No fields are
 * bound, so the constructor only wires listeners and unbind only detaches them after clearing the
 * target.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class PayPasswordManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private PayPasswordManageActivity target;

  private View changePayPasswordView;
  private View forgetPayPasswordView;

  @UiThread
  public PayPasswordManageActivity_ViewBinding(PayPasswordManageActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the layout has no such id, so the layout and this binding must stay in step.
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    changePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pay_password, "method 'onClick'");
    forgetPayPasswordView = view;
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
    PayPasswordManageActivity target = this.target;
    // A second unbind throws rather than detaching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed so the buttons no longer call into the released activity.
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
    forgetPayPasswordView.setOnClickListener(null);
    forgetPayPasswordView = null;
  }
}
