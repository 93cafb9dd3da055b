/*
 * Connects TransferSeedActivity to its layout: the constructor looks up each view by id, casts it
 * and assigns it to the activity's field, then attaches a click listener to the confirm button;
 * unbind reverses all of this.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class TransferSeedActivity_ViewBinding implements Unbinder {
  private TransferSeedActivity target;

  private View viewConfirm;

  @UiThread
  public TransferSeedActivity_ViewBinding(final TransferSeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails at bind time rather than later on first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.gxzSy = Utils.findRequiredViewAsType(source, R.id.gxz_sy, "field 'gxzSy'", TextView.class);
    target.gxzKc = Utils.findRequiredViewAsType(source, R.id.gxz_kc, "field 'gxzKc'", TextView.class);
    target.gxzNoTs = Utils.findRequiredViewAsType(source, R.id.gxz_no_ts, "field 'gxzNoTs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once after a
    // handled click, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferSeedActivity target = this.target;
    // Calling unbind twice throws; the first call nulls the target, every view field and the
    // confirm listener so the activity's views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAccount = null;
    target.etType = null;
    target.etNumber = null;
    target.gxzSy = null;
    target.gxzKc = null;
    target.gxzNoTs = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
