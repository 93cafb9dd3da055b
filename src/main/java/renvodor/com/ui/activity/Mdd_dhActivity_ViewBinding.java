/*
 * Connects Mdd_dhActivity's annotated fields and click handlers to views found by ID under a root
 * view, and undoes this in unbind. The left title view is both a field and the source for the
 * no-argument onClick. tv_all and tv_confirm share onClick(View), which branches on the view ID.
 * All three listeners are DebouncingOnClickListener instances, so a rapid repeat click is dropped;
 * unbind may run only once.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Mdd_dhActivity_ViewBinding implements Unbinder {
  private Mdd_dhActivity target;

  /**
   * Click views kept so that unbind can detach their listeners.
   */
  private View tvAllClick;
  private View tvConfirmClick;
  private View titleLeftClick;

  public Mdd_dhActivity_ViewBinding(Mdd_dhActivity target) {
    // Uses the window's decor view, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public Mdd_dhActivity_ViewBinding(final Mdd_dhActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the ID is absent or the view has another type; the quoted text
    // names the field in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKdh = Utils.findRequiredViewAsType(source, R.id.tv_kdh, "field 'tvKdh'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvDc = Utils.findRequiredViewAsType(source, R.id.tv_dc, "field 'tvDc'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    // Found once, then cast and also given a listener, since this view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch pick the tv_all or tv_confirm
        // branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Mdd_dhActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvKdh = null;
    target.etNum = null;
    target.tvDc = null;
    target.titleHead = null;
    target.titleRight = null;
    target.titleLeft = null;

    titleLeftClick.setOnClickListener(null);
    titleLeftClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
  }
}
