/*
 * Binds Shop499_TxjlActivity's title text, radio group, list and refresh layout from a source view
 * and connects the title's left view to the activity's no-argument onClick. unbind clears each
 * bound field and the click listener, and throws if called a second time.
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

public class Shop499_TxjlActivity_ViewBinding implements Unbinder {
  private Shop499_TxjlActivity target;

  private View titleLeftView;

  public Shop499_TxjlActivity_ViewBinding(Shop499_TxjlActivity target) {
    // Without a given source, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_TxjlActivity_ViewBinding(final Shop499_TxjlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has a different type; the quoted
    // string names the field in that error.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shop499TxjlRg = Utils.findRequiredViewAsType(source, R.id.shop499_txjl_rg, "field 'shop499TxjlRg'", RadioGroup.class);
    target.shop499TxjlList = Utils.findRequiredViewAsType(source, R.id.shop499_txjl_list, "field 'shop499TxjlList'", ListView.class);
    target.shop499TxjlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop499_txjl_refresh_layout, "field 'shop499TxjlRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // The activity's onClick takes no view, so the clicked view p0 is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_TxjlActivity target = this.target;
    // Nulling target right after this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.shop499TxjlRg = null;
    target.shop499TxjlList = null;
    target.shop499TxjlRefreshLayout = null;

    // Removing the listener drops the view's reference back to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
