/*
 * Binds Forced_returnActivity's message TextView and sends clicks on both forced_return_return and
 * forced_return_login to onViewClicked(View), which switches on the view id. unbind clears the
 * field and both listeners, and throws if it is called twice.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Forced_returnActivity_ViewBinding implements Unbinder {
  private Forced_returnActivity target;

  private View view2131231227;

  private View view2131231226;

  public Forced_returnActivity_ViewBinding(Forced_returnActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public Forced_returnActivity_ViewBinding(final Forced_returnActivity target, View source) {
    this.target = target;

    View view;
    target.forcedReturnTv = Utils.findRequiredViewAsType(source, R.id.forced_return_tv, "field 'forcedReturnTv'", TextView.class);
    // Both listeners call the same handler; the id of p0 decides whether the user goes to login or
    // to the home screen.
    view = Utils.findRequiredView(source, R.id.forced_return_return, "method 'onViewClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forced_return_login, "method 'onViewClicked'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Forced_returnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forcedReturnTv = null;

    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
  }
}
