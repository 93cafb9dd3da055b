/*
 * Binds ForgetDealPwdActivity's views. The constructor looks up five fields in the source view and
 * attaches one debouncing listener to each of two buttons. Both listeners forward to
 * onClick(View), which branches on the view id. unbind() clears the fields and detaches both
 * listeners, and throws if called a second time.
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

public class ForgetDealPwdActivity_ViewBinding implements Unbinder {
  private ForgetDealPwdActivity target;

  private View tvGetCaptchaView;

  private View tvConfirmView;

  @UiThread
  public ForgetDealPwdActivity_ViewBinding(final ForgetDealPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    // The button is kept so that unbind() can remove its listener, because the field on the target
    // is cleared first.
    tvGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so onClick can tell the code button from the confirm
        // button by id.
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", PasswordEditText.class);
    // The confirm button has a listener but no field on the activity, so only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetDealPwdActivity target = this.target;
    // Nulling target before the checks below would skip them; this order makes any second call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    // Detaching the listeners stops a later tap from calling into an activity whose fields are
    // already null.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
