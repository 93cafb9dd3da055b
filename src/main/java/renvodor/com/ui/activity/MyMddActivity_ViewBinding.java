/*
 * Binds MyMddActivity's view fields and its onClick method to views found by id under a source
 * view, and undoes this on unbind. The constructor fills eight fields on the target. It also
 * attaches debouncing click listeners to the title-right, refresh and title-left views, each
 * forwarding the clicked view to target.onClick. Only the views with listeners are kept in private
 * fields, because unbind has to detach those listeners after nulling the target's fields.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;

public class MyMddActivity_ViewBinding implements Unbinder {
  private MyMddActivity target;

  private View view2131233085;

  private View view2131232748;

  private View view2131233083;

  public MyMddActivity_ViewBinding(MyMddActivity target) {
    // The decor view is the search root, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyMddActivity_ViewBinding(final MyMddActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.myMddKyzz = Utils.findRequiredViewAsType(source, R.id.my_mdd_kyzz, "field 'myMddKyzz'", TextView.class);
    target.myMddSczz = Utils.findRequiredViewAsType(source, R.id.my_mdd_sczz, "field 'myMddSczz'", TextView.class);
    target.myMddRg = Utils.findRequiredViewAsType(source, R.id.my_mdd_rg, "field 'myMddRg'", RadioGroup.class);
    target.myMddList = Utils.findRequiredViewAsType(source, R.id.my_mdd_list, "field 'myMddList'", ListView.class);
    target.myMddRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_mdd_refresh_layout, "field 'myMddRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131233085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh and title-left views have a click handler but no field on the activity. They are
    // found without a cast and referenced only here.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    view2131232748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131233083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMddActivity target = this.target;
    // A second unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.myMddKyzz = null;
    target.myMddSczz = null;
    target.myMddRg = null;
    target.myMddList = null;
    target.myMddRefreshLayout = null;
    target.noDataLl = null;
    target.titleRight = null;

    view2131233085.setOnClickListener(null);
    view2131233085 = null;
    view2131232748.setOnClickListener(null);
    view2131232748 = null;
    view2131233083.setOnClickListener(null);
    view2131233083 = null;
  }
}
