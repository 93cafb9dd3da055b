/*
 * Connects UserInfoActivity to its layout: the constructor finds and assigns the four views and
 * routes clicks on the avatar, sex and city containers to onViewClicked; unbind clears all of it.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewChangeHead;

  private View viewSexContainer;

  private View viewCityContainer;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so layout mismatches
    // surface when binding.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mEtUseName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUseName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The same local variable is reused for each click target, and each target is also kept in its
    // own field so unbind can detach that listener later.
    view = Utils.findRequiredView(source, R.id.rl_change_head_container, "method 'onViewClicked'");
    viewChangeHead = view;
    // Debouncing drops further clicks until the main thread has run once after a handled one, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "method 'onViewClicked'");
    viewSexContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_container, "method 'onViewClicked'");
    viewCityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws; the first nulls the target, the four view fields and every listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mEtUseName = null;
    target.mTvSex = null;
    target.mTvCity = null;

    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewSexContainer.setOnClickListener(null);
    viewSexContainer = null;
    viewCityContainer.setOnClickListener(null);
    viewCityContainer = null;
  }
}
