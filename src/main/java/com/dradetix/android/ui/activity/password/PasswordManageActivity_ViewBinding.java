/*
 * Binds PasswordManageActivity's phone label and routes clicks on the change and forget rows to
 * its onClick. Each row gets its own debouncing listener so rapid repeated taps are dropped. Both
 * listeners pass the clicked view on, letting onClick choose by id. unbind clears the target, the
 * label and both listeners, and throws if called again.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class PasswordManageActivity_ViewBinding implements Unbinder {
  private PasswordManageActivity target;

  /**
   * Row views stored only so unbind can remove their listeners.
   */
  private View changePasswordView;
  private View forgetPasswordView;

  @UiThread
  public PasswordManageActivity_ViewBinding(PasswordManageActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Lookup fails if the layout lacks this id, so the layout and the activity's click ids must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.rl_change, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget, "method 'onClick'");
    forgetPasswordView = view;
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
    PasswordManageActivity target = this.target;
    // Guards against a repeat unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
