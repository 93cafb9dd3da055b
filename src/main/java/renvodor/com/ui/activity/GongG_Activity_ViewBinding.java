/*
 * Binds GongG_Activity's six view fields. title_left serves as both the titleLeft field and the
 * click target for the activity's no-argument onClick(). unbind clears all six fields and the one
 * listener, and throws if the bindings were already cleared.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;

public class GongG_Activity_ViewBinding implements Unbinder {
  private GongG_Activity target;

  private View view2131233083;

  public GongG_Activity_ViewBinding(GongG_Activity target) {
    // The decor view is the lookup root, so setContentView must come first, as it does in the
    // activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GongG_Activity_ViewBinding(final GongG_Activity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so one view backs both the field and the listener. A missing
    // id, or a view that is not a TextView, throws.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view2131233083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because onClick() takes no arguments.
        target.onClick();
      }
    });
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.gonggList = Utils.findRequiredViewAsType(source, R.id.gongg_list, "field 'gonggList'", ListView.class);
    target.gonggListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gongg_list_refresh_layout, "field 'gonggListRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongG_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleHead = null;
    target.titleRight = null;
    target.titleLl = null;
    target.gonggList = null;
    target.gonggListRefreshLayout = null;

    view2131233083.setOnClickListener(null);
    view2131233083 = null;
  }
}
