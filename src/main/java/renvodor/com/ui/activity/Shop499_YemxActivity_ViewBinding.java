/*
 * Binds Shop499_YemxActivity's title, filter group, list, refresh layout and the two total text
 * views from a source view, and connects the title's left view to the activity's no-argument
 * onClick. unbind nulls every bound field, detaches the click listener and throws if it runs a
 * second time.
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

public class Shop499_YemxActivity_ViewBinding implements Unbinder {
  private Shop499_YemxActivity target;

  private View titleLeftView;

  public Shop499_YemxActivity_ViewBinding(Shop499_YemxActivity target) {
    // The default source is the window's decor view, so lookups work only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_YemxActivity_ViewBinding(final Shop499_YemxActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing from the layout
    // or the view is of another type.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shop499YemxRg = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_rg, "field 'shop499YemxRg'", RadioGroup.class);
    target.shop499YemxList = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_list, "field 'shop499YemxList'", ListView.class);
    target.shop499YemxRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_refresh_layout, "field 'shop499YemxRefreshLayout'", SmartRefreshLayout.class);
    // These are the income and outlay total views that the activity fills only while their text is
    // empty.
    target.shop499YemxSrNum = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_sr_num, "field 'shop499YemxSrNum'", TextView.class);
    target.shop499YemxZcNum = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_zc_num, "field 'shop499YemxZcNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // Quick repeated taps are filtered out before the activity's onClick, which receives no view
    // and finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_YemxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    target.titleHead = null;
    target.shop499YemxRg = null;
    target.shop499YemxList = null;
    target.shop499YemxRefreshLayout = null;
    target.shop499YemxSrNum = null;
    target.shop499YemxZcNum = null;

    // Detaching the listener drops the view's reference to the activity before the view reference
    // itself is cleared.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
