/*
 * Connects WarehouseActivity to its layout through ButterKnife: the constructor finds view_line,
 * tv_status and tv_source under a root view, assigns them to the activity's fields and sends
 * clicks on both labels to the activity's onClick through debouncing listeners. unbind reverses
 * this, clearing the fields and listeners, and may run only once.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private WarehouseActivity target;

  private View viewTvStatus;

  private View viewTvSource;

  public WarehouseActivity_ViewBinding(WarehouseActivity target) {
    // The window's decor view is the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseActivity_ViewBinding(final WarehouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent, instead of
    // leaving the field null.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The view is also kept here so unbind can remove its click listener after the activity fields
    // are cleared.
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    viewTvSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvStatus = null;
    target.tvSource = null;

    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvSource.setOnClickListener(null);
    viewTvSource = null;
  }
}
