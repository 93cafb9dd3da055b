/*
 * Connects the order-list activity to its layout. It finds the title text, list, refresh layout
 * and radio group in a root view, assigns them to the activity's fields and makes the title bar's
 * left view call the activity's onClick. A missing id or mismatched view type fails in the
 * constructor. unbind clears the fields and the click listener and succeeds once; after that the
 * target is null and a further call throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;

public class Shop499_ddActivity_ViewBinding implements Unbinder {
  private Shop499_ddActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleLeftView;

  public Shop499_ddActivity_ViewBinding(Shop499_ddActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_ddActivity_ViewBinding(final Shop499_ddActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.dingd499List = Utils.findRequiredViewAsType(source, R.id.dingd499_list, "field 'dingd499List'", ListView.class);
    target.dingd499RefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingd499_refresh_layout, "field 'dingd499RefreshLayout'", SmartRefreshLayout.class);
    target.dingd499Rg = Utils.findRequiredViewAsType(source, R.id.dingd499_rg, "field 'dingd499Rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_ddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.dingd499List = null;
    target.dingd499RefreshLayout = null;
    target.dingd499Rg = null;

    // Removing the listener stops the view from referring to the activity after unbind.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
