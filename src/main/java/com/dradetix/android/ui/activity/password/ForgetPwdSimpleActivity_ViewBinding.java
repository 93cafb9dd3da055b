/*
 * Connects ForgetPwdSimpleActivity's fields and click handler to the views of an inflated layout.
 * The constructor looks up the label and input views by id and type. It gives the get-captcha and
 * confirm views debouncing listeners that both forward to the activity's single onClick, which
 * then branches on the view id. unbind reverses all of this and may run only once.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

public class ForgetPwdSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null on unbind so a second call can be detected.
   */
  private ForgetPwdSimpleActivity target;

  /**
   * View references kept only so unbind can detach their listeners later.
   */
  private View tvGetCaptchaView;
  private View tvConfirmView;

  @UiThread
  public ForgetPwdSimpleActivity_ViewBinding(ForgetPwdSimpleActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", PasswordEditText.class);
    View view;
    // The get-captcha view is both a field and a click target, so it is found once, cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    ForgetPwdSimpleActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCaptcha = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvGetCaptcha = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
