/*
 * Binds MainActivity's container frame and tab bar from the inflated view by id, and clears them
 * again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind may run only once; a second call throws because the activity reference is already null.
 */
package com.dradetix.android.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.MainTabView;

import renvodor.com.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;
    activity.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    activity.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationBar'", MainTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored activity first marks the binding as cleared for the check above.
    this.activity = null;
    activity.mFlFragmentContainer = null;
    activity.mNavigationBar = null;
  }
}
