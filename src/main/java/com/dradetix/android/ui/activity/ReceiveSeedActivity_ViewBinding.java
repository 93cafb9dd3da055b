/*
 * Finds the QR ImageView by id in the given root and stores it in the activity's ivQrCode field;
 * unbind clears that field and throws if called a second time.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class ReceiveSeedActivity_ViewBinding implements Unbinder {
  private ReceiveSeedActivity target;

  @UiThread
  public ReceiveSeedActivity_ViewBinding(ReceiveSeedActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no ImageView with this id.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveSeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
  }
}
