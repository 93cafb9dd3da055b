/*
 * Wires Fjsj_ListActivity to its layout. The constructor finds seven views by id, stores them in
 * the activity's fields, and sends clicks on title_left and fjsj_search to the activity's
 * onClick(View), which gets the clicked view and can tell the two apart by its id. unbind reverses
 * all of this and may run only once; after it, the activity's view fields are null.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;
import renvodor.com.view.FlowLayout;

public class Fjsj_ListActivity_ViewBinding implements Unbinder {
  private Fjsj_ListActivity target;

  /**
   * view2131233083 and view2131231198 keep the two clickable views so that unbind can detach their
   * listeners later.
   */
  private View view2131233083;

  private View view2131231198;

  public Fjsj_ListActivity_ViewBinding(Fjsj_ListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Fjsj_ListActivity_ViewBinding(final Fjsj_ListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the error message names the field.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.fjsjSearchEt = Utils.findRequiredViewAsType(source, R.id.fjsj_search_et, "field 'fjsjSearchEt'", EditText.class);
    target.fjsjListData = Utils.findRequiredViewAsType(source, R.id.fjsj_list_data, "field 'fjsjListData'", ListView.class);
    target.fjsjListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fjsj_list_refresh_layout, "field 'fjsjListRefreshLayout'", SmartRefreshLayout.class);
    target.fjsjSearchLl = Utils.findRequiredViewAsType(source, R.id.fjsj_search_ll, "field 'fjsjSearchLl'", LinearLayout.class);
    target.fjsjSearchLsjl = Utils.findRequiredViewAsType(source, R.id.fjsj_search_lsjl, "field 'fjsjSearchLsjl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131233083 = view;
    // DebouncingOnClickListener lets a quick double tap reach onClick only once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_search, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fjsj_ListActivity target = this.target;
    // A second unbind reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.titleRight = null;
    target.fjsjSearchEt = null;
    target.fjsjListData = null;
    target.fjsjListRefreshLayout = null;
    target.fjsjSearchLl = null;
    target.fjsjSearchLsjl = null;

    view2131233083.setOnClickListener(null);
    view2131233083 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
  }
}
