/*
 * Connects RechargeActivity's layout to its fields and click handler. The constructor looks up the
 * amount field and the pay-type button, stores them on the target, and routes clicks on the
 * pay-type and confirm buttons to target.onClick. Both clickable views are kept so unbind can
 * detach their listeners and drop every reference.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;

import renvodor.com.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewRechargeStyle;

  private View viewConfirm;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    // bt_recharge_style is both a target field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_recharge_style, "field 'cbRechargeType' and method 'onClick'");
    target.cbRechargeType = Utils.castView(view, R.id.bt_recharge_style, "field 'cbRechargeType'", CombinationButton.class);
    viewRechargeStyle = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // pay-type dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_confirm has no field on the target and is held only in viewConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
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
    RechargeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.cbRechargeType = null;

    viewRechargeStyle.setOnClickListener(null);
    viewRechargeStyle = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
