/*
 * Connects TransferSeedActivity's annotated fields to the views in its layout and sends
 * confirm-button clicks to the activity's onClick. The constructor resolves each view by id, and
 * unbind releases all of them. The instance stores the target and the confirm view, because unbind
 * needs both to detach, and a second unbind throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class TransferSeedActivity_ViewBinding implements Unbinder {
  private TransferSeedActivity target;

  private View tvConfirmView;

  public TransferSeedActivity_ViewBinding(TransferSeedActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferSeedActivity_ViewBinding(final TransferSeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.gxzSy = Utils.findRequiredViewAsType(source, R.id.gxz_sy, "field 'gxzSy'", TextView.class);
    target.gxzKc = Utils.findRequiredViewAsType(source, R.id.gxz_kc, "field 'gxzKc'", TextView.class);
    target.gxzNoTs = Utils.findRequiredViewAsType(source, R.id.gxz_no_ts, "field 'gxzNoTs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores a quick repeat click, which keeps a double tap from
    // opening two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferSeedActivity target = this.target;
    // The target is nulled first, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAccount = null;
    target.etType = null;
    target.etNumber = null;
    target.gxzSy = null;
    target.gxzKc = null;
    target.gxzNoTs = null;

    // Removing the listener drops its hidden reference to the activity, which the anonymous click
    // handler holds.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
