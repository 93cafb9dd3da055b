/*
 * Binds five header views of GoldBeanValueActivity by id from the inflated view, and nulls them on
 * unbind. Each lookup requires the view to exist with the stated type, so a layout change that
 * drops or retypes one of these ids fails at bind time. No click listeners are set, so unbind only
 * clears fields, and it throws if the binding was already cleared.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class GoldBeanValueActivity_ViewBinding implements Unbinder {
  private GoldBeanValueActivity activity;

  @UiThread
  public GoldBeanValueActivity_ViewBinding(GoldBeanValueActivity activity, View source) {
    this.activity = activity;
    activity.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    activity.tvValue1Text = Utils.findRequiredViewAsType(source, R.id.tv_value1_text, "field 'tvValue1Text'", TextView.class);
    activity.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    activity.llValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'llValue1'", LinearLayout.class);
    activity.llValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'llValue2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldBeanValueActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call fail the null check above.
    this.activity = null;
    activity.llTop = null;
    activity.tvValue1Text = null;
    activity.tvValue1 = null;
    activity.llValue1 = null;
    activity.llValue2 = null;
  }
}
