/*
 * Attaches debouncing click listeners to the two security buttons, forwarding taps to
 * `SecurityManageActivity.onClick`. No fields are bound, so the two stored views exist only for
 * `unbind`, which detaches their listeners and may run once.
 */
package renvodor.com.ui.activity.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class SecurityManageActivity_ViewBinding implements Unbinder {
  private SecurityManageActivity target;

  private View btChangePasswordView;

  private View btChangePayPasswordView;

  public SecurityManageActivity_ViewBinding(SecurityManageActivity target) {
    // Uses the decor view as the lookup root, so both button ids must be present in the layout
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityManageActivity_ViewBinding(final SecurityManageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if `bt_change_password` is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    btChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    btChangePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityManageActivity target = this.target;
    // A repeated `unbind` throws, because `target` was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners removes the buttons' references to the activity.
    btChangePasswordView.setOnClickListener(null);
    btChangePasswordView = null;
    btChangePayPasswordView.setOnClickListener(null);
    btChangePayPasswordView = null;
  }
}
