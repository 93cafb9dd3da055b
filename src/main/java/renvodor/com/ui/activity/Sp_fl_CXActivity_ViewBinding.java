/*
 * Connects Sp_fl_CXActivity's title views and goods grid to views found by id, routes clicks on
 * the left title view to its no-argument onClick, and releases all of this in unbind.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;
import renvodor.com.view.MyNewGridView;

public class Sp_fl_CXActivity_ViewBinding implements Unbinder {
  private Sp_fl_CXActivity target;

  /**
   * Kept so unbind can remove the click listener of the left title view.
   */
  private View view2131233083;

  public Sp_fl_CXActivity_ViewBinding(Sp_fl_CXActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Sp_fl_CXActivity_ViewBinding(final Sp_fl_CXActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.layoutSpFlGv = Utils.findRequiredViewAsType(source, R.id.layout_sp_fl_gv, "field 'layoutSpFlGv'", MyNewGridView.class);
    // findRequiredView throws if the id is absent, so the layout must contain title_left.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131233083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Sp_fl_CXActivity target = this.target;
    // Calling unbind twice throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.titleRight = null;
    target.layoutSpFlGv = null;

    view2131233083.setOnClickListener(null);
    view2131233083 = null;
  }
}
