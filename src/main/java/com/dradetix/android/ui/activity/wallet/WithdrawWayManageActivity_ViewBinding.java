/*
 * Binds eight views from a layout into the activity's fields when it is constructed: an image plus
 * title, tip and status texts for each of two rows. unbind sets them back to null, and it may run
 * only once.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class WithdrawWayManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private WithdrawWayManageActivity activity;

  /**
   * Each ButterKnife findRequiredViewAsType call throws if the id is missing from source or the
   * view has another type. The quoted field name is used in that error message.
   */
  @UiThread
  public WithdrawWayManageActivity_ViewBinding(WithdrawWayManageActivity activity, View source) {
    this.activity = activity;
    activity.ivWechatImg = Utils.findRequiredViewAsType(source, R.id.iv_wechat_img, "field 'ivWechatImg'", ImageView.class);
    activity.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
    activity.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
    activity.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    activity.ivAlipayImg = Utils.findRequiredViewAsType(source, R.id.iv_alipay_img, "field 'ivAlipayImg'", ImageView.class);
    activity.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    activity.tvAlipayTip = Utils.findRequiredViewAsType(source, R.id.tv_alipay_tip, "field 'tvAlipayTip'", TextView.class);
    activity.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWayManageActivity activity = this.activity;
    // A second unbind fails here instead of passing silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later call reaches the check above.
    this.activity = null;

    activity.ivWechatImg = null;
    activity.tvWechatTitle = null;
    activity.tvWechatTip = null;
    activity.tvWechatStatus = null;
    activity.ivAlipayImg = null;
    activity.tvAlipayTitle = null;
    activity.tvAlipayTip = null;
    activity.tvAlipayStatus = null;
  }
}
