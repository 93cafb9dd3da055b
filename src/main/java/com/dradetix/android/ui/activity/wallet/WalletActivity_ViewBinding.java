/*
 * Wires WalletActivity's views. The constructor stores the balance text and the withdraw-way
 * button on the target and attaches debounced click listeners to four buttons. Each listener
 * forwards to target.onClick, which tells the buttons apart by view id. Every clickable view is
 * kept in its own field so unbind can remove its listener. unbind clears the target's fields, the
 * listeners and the references, and may run only once.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;

import renvodor.com.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewWithdrawWay;

  private View viewRecharge;

  private View viewWithdraw;

  private View viewBalanceRecord;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // cb_withdraw_way is both a field and a click source. Its tag carries the certification flag
    // that onClick reads.
    view = Utils.findRequiredView(source, R.id.cb_withdraw_way, "field 'cbWithdrawWay' and method 'onClick'");
    target.cbWithdrawWay = Utils.castView(view, R.id.cb_withdraw_way, "field 'cbWithdrawWay'", CombinationButton.class);
    viewWithdrawWay = view;
    // Debouncing ignores rapid repeat taps, so one press opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining three buttons are only click sources, so they are held here and not on the
    // target.
    view = Utils.findRequiredView(source, R.id.cb_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance_record, "method 'onClick'");
    viewBalanceRecord = view;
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
    WalletActivity target = this.target;
    // target is nulled on the first call, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views be released along with the activity.
    target.tvMoney = null;
    target.cbWithdrawWay = null;

    viewWithdrawWay.setOnClickListener(null);
    viewWithdrawWay = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewBalanceRecord.setOnClickListener(null);
    viewBalanceRecord = null;
  }
}
