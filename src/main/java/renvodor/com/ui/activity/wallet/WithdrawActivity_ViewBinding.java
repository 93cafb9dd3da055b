/*
 * Binds WithdrawActivity's amount field and account button, and forwards clicks on the account
 * button and tv_confirm to onClick. Both clickable views are kept, so unbind can clear their
 * listeners along with the activity fields.
 */
package renvodor.com.ui.activity.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.dradetix.baseproject.widget.EditTextWithDel;
import renvodor.com.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131230939;

  private View view2131233172;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binding against the decor view searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount' and method 'onClick'");
    target.mCbWithdrawAccount = Utils.castView(view, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount'", CombinationButton.class);
    view2131230939 = view;
    // The debouncing listener ignores a repeat tap until its posted reset runs, so a double tap
    // does not launch the account chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131233172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mCbWithdrawAccount = null;

    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131233172.setOnClickListener(null);
    view2131233172 = null;
  }
}
