/*
 * Binds FjsjFragment's annotated fields to views in its layout and routes clicks on thirteen views
 * to the fragment's onClick. The constructor looks up each view by id, casts the six field views
 * to their declared types, and keeps its own reference to every clickable view. Later, unbind uses
 * those references to remove the listeners and null the fragment's fields. A binding can be
 * unbound only once, and the cleared target marks it as spent.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;

public class FjsjFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind fail.
   */
  private FjsjFragment target;

  /**
   * Kept only so that unbind can detach the listeners; fjsjDwView points to the same view as the
   * fragment's fjsjDw field.
   */
  private View fjsjDwView;
  private View fjsjDzsxView;
  private View fjsjSearchView;
  private View fjsjCymsView;
  private View fjsjJdmsView;
  private View fjsjXxylView;
  private View fjsjYmxbView;
  private View fjsjJjjcView;
  private View fjsjQcfwView;
  private View fjsjJhsyView;
  private View fjsjJfhyView;
  private View fjsjMrmfView;
  private View fjsjSmjcView;

  /**
   * Each required lookup throws when the id is missing from source, and the quoted description
   * names the field or method in that error. A layout without any one of these ids therefore fails
   * here, not later through a null field.
   */
  public FjsjFragment_ViewBinding(final FjsjFragment target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.fjsjList = Utils.findRequiredViewAsType(source, R.id.fjsj_list, "field 'fjsjList'", ListView.class);
    target.fjsjRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fjsj_refresh_layout, "field 'fjsjRefreshLayout'", SmartRefreshLayout.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // fjsj_dw is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.fjsj_dw, "field 'fjsjDw' and method 'onClick'");
    target.fjsjDw = Utils.castView(view, R.id.fjsj_dw, "field 'fjsjDw'", TextView.class);
    fjsjDwView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only views have no fragment field, so this class holds their only reference for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.fjsj_dzsx, "method 'onClick'");
    fjsjDzsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_search, "method 'onClick'");
    fjsjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_cyms, "method 'onClick'");
    fjsjCymsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jdms, "method 'onClick'");
    fjsjJdmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_xxyl, "method 'onClick'");
    fjsjXxylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_ymxb, "method 'onClick'");
    fjsjYmxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jjjc, "method 'onClick'");
    fjsjJjjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_qcfw, "method 'onClick'");
    fjsjQcfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jhsy, "method 'onClick'");
    fjsjJhsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jfhy, "method 'onClick'");
    fjsjJfhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_mrmf, "method 'onClick'");
    fjsjMrmfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the thirteen click targets; together they match the ids listed in the
    // fragment's @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.fjsj_smjc, "method 'onClick'");
    fjsjSmjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears fields first and listeners after, so the fragment no longer holds the views and the
   * views no longer hold the fragment through their listeners.
   */
  @Override
  public void unbind() {
    FjsjFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six annotated fields are reset; the fragment's other state, such as mapLocation, is
    // left as it is.
    target.titleLeft = null;
    target.titleRight = null;
    target.fjsjList = null;
    target.fjsjRefreshLayout = null;
    target.titleHead = null;
    target.fjsjDw = null;

    // Removing each listener drops the anonymous class that captured target, so the fragment can
    // be collected even if the views outlive it.
    fjsjDwView.setOnClickListener(null);
    fjsjDwView = null;
    fjsjDzsxView.setOnClickListener(null);
    fjsjDzsxView = null;
    fjsjSearchView.setOnClickListener(null);
    fjsjSearchView = null;
    fjsjCymsView.setOnClickListener(null);
    fjsjCymsView = null;
    fjsjJdmsView.setOnClickListener(null);
    fjsjJdmsView = null;
    fjsjXxylView.setOnClickListener(null);
    fjsjXxylView = null;
    fjsjYmxbView.setOnClickListener(null);
    fjsjYmxbView = null;
    fjsjJjjcView.setOnClickListener(null);
    fjsjJjjcView = null;
    fjsjQcfwView.setOnClickListener(null);
    fjsjQcfwView = null;
    fjsjJhsyView.setOnClickListener(null);
    fjsjJhsyView = null;
    fjsjJfhyView.setOnClickListener(null);
    fjsjJfhyView = null;
    fjsjMrmfView.setOnClickListener(null);
    fjsjMrmfView = null;
    fjsjSmjcView.setOnClickListener(null);
    fjsjSmjcView = null;
  }
}
