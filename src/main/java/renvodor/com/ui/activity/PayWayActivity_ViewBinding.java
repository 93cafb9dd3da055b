/*
 * Wires PayWayActivity's amount label, three payment-method buttons and pay button from a source
 * view. Debounced clicks on the four clickable views all go to the activity's single
 * onClick(View), which dispatches on the view id. Each clickable view is kept in its own field so
 * unbind can detach every listener after nulling the target's fields. A second unbind throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.com.R;

public class PayWayActivity_ViewBinding implements Unbinder {
  private PayWayActivity target;

  private View balanceView;
  private View alipayView;
  private View wechatView;
  private View payView;

  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    // findRequiredView throws when an id is missing from the hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The description string appears only in the exception message when R.id.cb_balance cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CombinationButton.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, because onClick needs its id to decide which
        // button was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CombinationButton.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onClick'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CombinationButton.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvMoney = null;
    target.cbBalance = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.tvPay = null;

    // Listeners are removed through the stored views, because the target's matching fields were
    // already cleared.
    balanceView.setOnClickListener(null);
    balanceView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
