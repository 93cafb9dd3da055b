/*
 * Binds SplashActivity's advert image and skip label by id, and routes clicks on both to its
 * single onClick, which tells them apart by view id. The bound views are also kept here so unbind
 * can remove the listeners it set. unbind clears the activity fields and the listeners, and throws
 * if called twice.
 */
package com.dradetix.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity activity;

  /**
   * Kept apart from the activity field so the listener can still be removed after that field is
   * nulled.
   */
  private View ivAdvertView;

  private View tvNextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'ivAdvert' and method 'onClick'");
    activity.ivAdvert = Utils.castView(view, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    ivAdvertView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after a previous one, so a
    // rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    activity.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivAdvert = null;
    activity.tvNext = null;
    // The anonymous listeners hold the activity, so removing them stops the views from keeping a
    // path back to it.
    ivAdvertView.setOnClickListener(null);
    ivAdvertView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
