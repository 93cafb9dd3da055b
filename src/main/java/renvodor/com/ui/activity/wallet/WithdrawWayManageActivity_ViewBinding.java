/*
 * Looks up the eight views of WithdrawWayManageActivity's two rows and assigns them to the
 * activity's fields, and unbind clears them again. No click handlers are bound, so unlike the
 * other bindings it keeps no view references of its own.
 */
package renvodor.com.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class WithdrawWayManageActivity_ViewBinding implements Unbinder {
  private WithdrawWayManageActivity target;

  public WithdrawWayManageActivity_ViewBinding(WithdrawWayManageActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawWayManageActivity_ViewBinding(WithdrawWayManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
    // type, so a layout change that drops one of these ids fails at bind time.
    target.ivWechatImg = Utils.findRequiredViewAsType(source, R.id.iv_wechat_img, "field 'ivWechatImg'", ImageView.class);
    target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
    target.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.ivAlipayImg = Utils.findRequiredViewAsType(source, R.id.iv_alipay_img, "field 'ivAlipayImg'", ImageView.class);
    target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    target.tvAlipayTip = Utils.findRequiredViewAsType(source, R.id.tv_alipay_tip, "field 'tvAlipayTip'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawWayManageActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.ivWechatImg = null;
    target.tvWechatTitle = null;
    target.tvWechatTip = null;
    target.tvWechatStatus = null;
    target.ivAlipayImg = null;
    target.tvAlipayTitle = null;
    target.tvAlipayTip = null;
    target.tvAlipayStatus = null;
  }
}
