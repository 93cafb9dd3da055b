/*
 * Binds PayWayActivity's views for its ButterKnife annotations. The constructor finds each view by
 * id in the given root, casts it into the activity's field, and routes clicks on the three pay
 * options and the pay button to the activity's onClick. unbind() clears those fields and removes
 * the listeners; a second call throws.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;

import renvodor.com.R;

public class PayWayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a second unbind is detected.
   */
  private PayWayActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the
   * activity's fields are cleared.
   */
  private View cbBalanceView;
  private View cbAlipayView;
  private View cbWechatView;
  private View tvPayView;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id or
    // the view has another type, so a broken layout shows up at bind time.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CombinationButton.class);
    cbBalanceView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CombinationButton.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onClick'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CombinationButton.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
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
    PayWayActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.cbBalance = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.tvPay = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
