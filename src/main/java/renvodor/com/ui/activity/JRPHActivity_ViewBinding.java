/*
 * Binds JRPHActivity's title bar, header, list and switch views and routes clicks on three of them
 * to the activity's onClick. The constructor finds each view by id and assigns it to the
 * activity's field. It also keeps the three clickable views so unbind can detach their listeners
 * and drop every reference.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;
import renvodor.com.view.MyListView;

public class JRPHActivity_ViewBinding implements Unbinder {
  private JRPHActivity target;

  private View titleLeftView;

  private View titleRightView;

  private View zrphQhView;

  public JRPHActivity_ViewBinding(JRPHActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JRPHActivity_ViewBinding(final JRPHActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ztphbMyRs = Utils.findRequiredViewAsType(source, R.id.ztphb_my_rs, "field 'ztphbMyRs'", TextView.class);
    target.ztphbGxTime = Utils.findRequiredViewAsType(source, R.id.ztphb_gx_time, "field 'ztphbGxTime'", TextView.class);
    target.ztphbList = Utils.findRequiredViewAsType(source, R.id.ztphb_list, "field 'ztphbList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.zrph_qh, "field 'zrphQh' and method 'onClick'");
    target.zrphQh = Utils.castView(view, R.id.zrph_qh, "field 'zrphQh'", TextView.class);
    zrphQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ztphbMyRsLl = Utils.findRequiredViewAsType(source, R.id.ztphb_my_rs_ll, "field 'ztphbMyRsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JRPHActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleHead = null;
    target.titleRight = null;
    target.ztphbMyRs = null;
    target.ztphbGxTime = null;
    target.ztphbList = null;
    target.zrphQh = null;
    target.ztphbMyRsLl = null;

    // The listeners are removed so these views no longer reach the activity through them.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    zrphQhView.setOnClickListener(null);
    zrphQhView = null;
  }
}
