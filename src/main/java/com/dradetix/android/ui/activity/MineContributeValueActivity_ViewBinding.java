/*
 * Finds the five header views of MineContributeValueActivity inside the source view and assigns
 * them to its package-visible fields; unbind sets them back to null. Each lookup throws if the id
 * is missing or the view has another type, so the layout must contain all five ids.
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

public class MineContributeValueActivity_ViewBinding implements Unbinder {
  private MineContributeValueActivity target;

  @UiThread
  public MineContributeValueActivity_ViewBinding(MineContributeValueActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvValue1Text = Utils.findRequiredViewAsType(source, R.id.tv_value1_text, "field 'tvValue1Text'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.llValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'llValue1'", LinearLayout.class);
    target.llValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'llValue2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineContributeValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, and the field nulls below drop the
    // activity's references to the views.
    this.target = null;

    target.llTop = null;
    target.tvValue1Text = null;
    target.tvValue1 = null;
    target.llValue1 = null;
    target.llValue2 = null;
  }
}
