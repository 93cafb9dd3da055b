/*
 * Binds WithdrawActivity's amount field and account button onto the target. Clicks on the account
 * button and the confirm button go to target.onClick through debounced listeners. Both click
 * sources are held here so unbind can detach them; unbind also nulls the target's fields and fails
 * if it has already run.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View viewConfirm;

  private View viewWithdrawAccount;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    // The account button is found once and then cast, because it is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount' and method 'onClick'");
    target.mCbWithdrawAccount = Utils.castView(view, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount'", CombinationButton.class);
    viewWithdrawAccount = view;
    // Debouncing stops a double tap from launching the account chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button is only a click source and has no field on the target.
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
    WithdrawActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mCbWithdrawAccount = null;

    viewWithdrawAccount.setOnClickListener(null);
    viewWithdrawAccount = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
