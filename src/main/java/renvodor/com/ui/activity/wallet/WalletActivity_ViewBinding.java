/*
 * Binds WalletActivity's balance text and withdrawal-way button, and sends clicks from the four
 * wallet entries to its single onClick, which tells them apart by view id. Each clickable view is
 * kept in its own field, so unbind can detach its listener. tvMoney has no listener and is only
 * nulled.
 */
package renvodor.com.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.com.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131230971;

  private View view2131230977;

  private View view2131230978;

  private View view2131230969;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The one-argument constructor searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // cb_withdraw_way is both a bound field and a click source, so a single lookup serves both,
    // and castView checks its type.
    view = Utils.findRequiredView(source, R.id.cb_withdraw_way, "field 'cbWithdrawWay' and method 'onClick'");
    target.cbWithdrawWay = Utils.castView(view, R.id.cb_withdraw_way, "field 'cbWithdrawWay'", CombinationButton.class);
    view2131230971 = view;
    // DebouncingOnClickListener ignores a repeat click until its posted reset runs, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_recharge, "method 'onClick'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_withdraw, "method 'onClick'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance_record, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.cbWithdrawWay = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
