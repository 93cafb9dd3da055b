/*
 * Binds `tvPhone` and attaches debouncing click listeners to the two rows, which forward to
 * `PasswordManageActivity.onClick`. The rows are not fields of the activity; they are kept here
 * only so `unbind` can detach them. `unbind` clears the bound field and both listeners and may be
 * called once.
 */
package renvodor.com.ui.activity.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class PasswordManageActivity_ViewBinding implements Unbinder {
  private PasswordManageActivity target;

  private View rlChangeView;

  private View rlForgetView;

  public PasswordManageActivity_ViewBinding(PasswordManageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordManageActivity_ViewBinding(final PasswordManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change, "method 'onClick'");
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget, "method 'onClick'");
    rlForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordManageActivity target = this.target;
    // A second `unbind` throws, because the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // Detaching the listeners removes the rows' references to the activity.
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    rlForgetView.setOnClickListener(null);
    rlForgetView = null;
  }
}
