/*
 * Connects the activity's layout to the fields and click handler of an FJSJActivity. The
 * constructor looks up each view under the given root and writes eight of them into the target's
 * fields. It gives fourteen views a debouncing listener that forwards every click to the target's
 * single onClick, which tells them apart by the clicked view. Each clicked view is also kept in a
 * field here so that unbind can clear the target's fields and detach all fourteen listeners, and
 * unbind may run only once per binding.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvodor.com.R;
import renvodor.com.view.MyListView;

public class FJSJActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FJSJActivity target;

  /**
   * Each of these fields keeps one clickable view for the life of the binding so unbind can remove
   * its listener; for views bound only for clicks, this field is the only reference to them.
   */
  private View view7f08093b;

  private View view7f0801de;

  private View view7f0801cd;

  private View view7f0801ce;

  private View view7f0801cb;

  private View view7f0801d0;

  private View view7f0801e5;

  private View view7f0801e7;

  private View view7f0801d3;

  private View view7f0801dc;

  private View view7f0801d2;

  private View view7f0801d1;

  private View view7f0801d9;

  private View view7f0801e4;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  public FJSJActivity_ViewBinding(FJSJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's layout is set, since every lookup requires the view to exist. A
   * missing view makes findRequiredView throw IllegalStateException with the description string in
   * its message, and a view of the wrong class makes the cast fail the same way.
   */
  public FJSJActivity_ViewBinding(final FJSJActivity target, View source) {
    this.target = target;

    View view;
    // title_left is both stored on the target and clickable, so it is found once as a plain View,
    // cast for the field, then kept for the listener.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view7f08093b = view;
    // The debouncing listener drops further debounced clicks until the main thread has finished
    // with the first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no field here,
    // since unbind only has to null them on the target.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fjsj_search, "field 'fjsjSearch' and method 'onClick'");
    target.fjsjSearch = Utils.castView(view, R.id.fjsj_search, "field 'fjsjSearch'", TextView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_dw, "field 'fjsjDw' and method 'onClick'");
    target.fjsjDw = Utils.castView(view, R.id.fjsj_dw, "field 'fjsjDw'", TextView.class);
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fjsjList must be a MyListView and the refresh layout a SmartRefreshLayout; any other class
    // at these ids fails the cast when the binding is made.
    target.fjsjList = Utils.findRequiredViewAsType(source, R.id.fjsj_list, "field 'fjsjList'", MyListView.class);
    target.fjsjRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fjsj_refresh_layout, "field 'fjsjRefreshLayout'", SmartRefreshLayout.class);
    // From here on views are bound only for clicks: nothing is written to the target.
    view = Utils.findRequiredView(source, R.id.fjsj_dzsx, "method 'onClick'");
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_cyms, "method 'onClick'");
    view7f0801cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jdms, "method 'onClick'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_xxyl, "method 'onClick'");
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_ymxb, "method 'onClick'");
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jjjc, "method 'onClick'");
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_qcfw, "method 'onClick'");
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jhsy, "method 'onClick'");
    view7f0801d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_jfhy, "method 'onClick'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_mrmf, "method 'onClick'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjsj_smjc, "method 'onClick'");
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eight target fields, then detaches and drops all fourteen click views, so the
   * activity and its views stop referencing each other through this binding.
   */
  @Override
  public void unbind() {
    FJSJActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleHead = null;
    target.titleRight = null;
    target.titleLl = null;
    target.fjsjSearch = null;
    target.fjsjDw = null;
    target.fjsjList = null;
    target.fjsjRefreshLayout = null;

    // Setting the listener to null removes the anonymous listener, which holds the target, from
    // the view.
    view7f08093b.setOnClickListener(null);
    view7f08093b = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
  }
}
