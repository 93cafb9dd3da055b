/*
 * Connects Shop_flActivity's view fields and click handlers to views found by id, and undoes that
 * in unbind. Both clickable views route to the activity's single onClick, which tells them apart
 * by view id.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;
import renvodor.com.view.MyListView;

public class Shop_flActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the bindings as already released.
   */
  private Shop_flActivity target;

  /**
   * Kept so unbind can detach the click listener of the failure text.
   */
  private View view2131232982;

  /**
   * Kept so unbind can detach the click listener of the back view.
   */
  private View view2131232976;

  public Shop_flActivity_ViewBinding(Shop_flActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Shop_flActivity_ViewBinding(final Shop_flActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.spFlFz = Utils.findRequiredViewAsType(source, R.id.sp_fl_fz, "field 'spFlFz'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.sp_fl_sp_fail_tv, "field 'spFlSpFailTv' and method 'onClick'");
    target.spFlSpFailTv = Utils.castView(view, R.id.sp_fl_sp_fail_tv, "field 'spFlSpFailTv'", TextView.class);
    view2131232982 = view;
    // Debounced listener that forwards to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spFlSpFailLl = Utils.findRequiredViewAsType(source, R.id.sp_fl_sp_fail_ll, "field 'spFlSpFailLl'", LinearLayout.class);
    target.spFlTitle = Utils.findRequiredViewAsType(source, R.id.sp_fl_title, "field 'spFlTitle'", TextView.class);
    target.spFlSpl = Utils.findRequiredViewAsType(source, R.id.sp_fl_sp, "field 'spFlSpl'", MyListView.class);
    target.spFlSpSc = Utils.findRequiredViewAsType(source, R.id.sp_fl_sp_sc, "field 'spFlSpSc'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sp_fl_back, "method 'onClick'");
    view2131232976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Shop_flActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spFlFz = null;
    target.spFlSpFailTv = null;
    target.spFlSpFailLl = null;
    target.spFlTitle = null;
    target.spFlSpl = null;
    target.spFlSpSc = null;

    // Listeners are removed so these views no longer call into the released activity.
    view2131232982.setOnClickListener(null);
    view2131232982 = null;
    view2131232976.setOnClickListener(null);
    view2131232976 = null;
  }
}
