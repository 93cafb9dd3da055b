/*
 * Wires HomeFragment's toolbar, banner and indicator fields to views in its layout and sends
 * clicks from six shortcut views to HomeFragment.onClick; unbind reverses both. The shortcut views
 * are held only here so unbind can clear their listeners. The constructor throws if any required
 * id is missing from source, and a second unbind throws because the first one clears target.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.IndicatorContainerView;
import com.youth.banner.Banner;

import renvodor.com.R;

public class HomeFragment_ViewBinding implements Unbinder {

  private HomeFragment target;
  private View search;
  private View iol;
  private View dailyChemical;
  private View specialOffer;
  private View fragNew;
  private View fragClass;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The banner is cast with the raw Banner class, so the field's generic type arguments are not
    // checked at this point.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
    // The shortcut views are click sources only, and HomeFragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    search = view;
    // Debouncing lets a quick double tap reach onClick once, so one tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_iol, "method 'onClick'");
    iol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_daily_chemical, "method 'onClick'");
    dailyChemical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_special_offer, "method 'onClick'");
    specialOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_new, "method 'onClick'");
    fragNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_class, "method 'onClick'");
    fragClass = view;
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
    HomeFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy.
    target.rlToolbar = null;
    target.banner = null;
    target.mIndicator = null;

    // The listeners capture target, so each is detached before its view reference is dropped.
    search.setOnClickListener(null);
    search = null;
    iol.setOnClickListener(null);
    iol = null;
    dailyChemical.setOnClickListener(null);
    dailyChemical = null;
    specialOffer.setOnClickListener(null);
    specialOffer = null;
    fragNew.setOnClickListener(null);
    fragNew = null;
    fragClass.setOnClickListener(null);
    fragClass = null;
  }
}
