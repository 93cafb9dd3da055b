/*
 * Looks up three TextViews by id in a source view, stores them in fields of a
 * MineActiveValueActivity, and clears them again on unbind. The constructor must run before any
 * code reads those fields, and unbind may be called only once per binding.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class MineActiveValueActivity_ViewBinding implements Unbinder {
  private MineActiveValueActivity target;

  @UiThread
  public MineActiveValueActivity_ViewBinding(MineActiveValueActivity target, View source) {
    this.target = target;

    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActiveValueActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
  }
}
