/*
 * Connects a Shop499_dd_detailsActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching field, and attaches listeners to four clickable views that
 * all forward to the activity's onClick. It keeps its own references to those four views so that
 * unbind can detach their listeners later. unbind reverses the binding and may run only once;
 * afterwards the activity's view fields are null, so any code still reading them fails.
 * ButterKnife.bind in the activity finds this class by its name, so renaming either class breaks
 * the binding.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499_dd_detailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Shop499_dd_detailsActivity target;

  /**
   * These four fields exist only so unbind can clear the listeners; the activity has no fields for
   * these views.
   */
  private View titleLeftView;

  private View ddBhFzView;

  private View ddYdhFzView;

  private View qjsView;

  public Shop499_dd_detailsActivity_ViewBinding(Shop499_dd_detailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_dd_detailsActivity_ViewBinding(final Shop499_dd_detailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.dingdDetailsImg = Utils.findRequiredViewAsType(source, R.id.dingd_details_img, "field 'dingdDetailsImg'", ImageView.class);
    target.dingdDetailsName = Utils.findRequiredViewAsType(source, R.id.dingd_details_name, "field 'dingdDetailsName'", TextView.class);
    target.dingdDetailsJg = Utils.findRequiredViewAsType(source, R.id.dingd_details_jg, "field 'dingdDetailsJg'", TextView.class);
    target.dingdDetailsSl = Utils.findRequiredViewAsType(source, R.id.dingd_details_sl, "field 'dingdDetailsSl'", TextView.class);
    target.dingdDetailsDdBh = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_bh, "field 'dingdDetailsDdBh'", TextView.class);
    target.dingdDetailsDdSj = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_sj, "field 'dingdDetailsDdSj'", TextView.class);
    target.dingdDetailsDdZffs = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_zffs, "field 'dingdDetailsDdZffs'", TextView.class);
    target.dingdDetailsDdZfsj = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_zfsj, "field 'dingdDetailsDdZfsj'", TextView.class);
    target.dingdDetailsDdYdh = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_ydh, "field 'dingdDetailsDdYdh'", TextView.class);
    target.dingdDetailsDzName = Utils.findRequiredViewAsType(source, R.id.dingd_details_dz_name, "field 'dingdDetailsDzName'", TextView.class);
    target.dingdDetailsDzPhone = Utils.findRequiredViewAsType(source, R.id.dingd_details_dz_phone, "field 'dingdDetailsDzPhone'", TextView.class);
    target.dingdDetailsDz = Utils.findRequiredViewAsType(source, R.id.dingd_details_dz, "field 'dingdDetailsDz'", TextView.class);
    target.dingdDetailsZjg = Utils.findRequiredViewAsType(source, R.id.dingd_details_zjg, "field 'dingdDetailsZjg'", TextView.class);
    target.dingdDetailsSfk = Utils.findRequiredViewAsType(source, R.id.dingd_details_sfk, "field 'dingdDetailsSfk'", TextView.class);
    target.dingdDetailsZt = Utils.findRequiredViewAsType(source, R.id.dingd_details_zt, "field 'dingdDetailsZt'", TextView.class);
    target.dingdDetailsDdPssj = Utils.findRequiredViewAsType(source, R.id.dingd_details_dd_pssj, "field 'dingdDetailsDdPssj'", TextView.class);
    target.dingdDetailsQjsLl = Utils.findRequiredViewAsType(source, R.id.dingd_details_qjs_ll, "field 'dingdDetailsQjsLl'", LinearLayout.class);
    // Each clickable view is stored before its listener is set, so unbind can reach it again
    // without another lookup.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // DebouncingOnClickListener ignores a click arriving before it re-enables itself after the
    // previous one, so a fast double tap reaches onClick once. All four listeners pass the clicked
    // view, and onClick tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingd_details_dd_bh_fz, "method 'onClick'");
    ddBhFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingd_details_dd_ydh_fz, "method 'onClick'");
    ddYdhFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingd_details_qjs, "method 'onClick'");
    qjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_dd_detailsActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not touch
    // these views after this point.
    target.titleHead = null;
    target.dingdDetailsImg = null;
    target.dingdDetailsName = null;
    target.dingdDetailsJg = null;
    target.dingdDetailsSl = null;
    target.dingdDetailsDdBh = null;
    target.dingdDetailsDdSj = null;
    target.dingdDetailsDdZffs = null;
    target.dingdDetailsDdZfsj = null;
    target.dingdDetailsDdYdh = null;
    target.dingdDetailsDzName = null;
    target.dingdDetailsDzPhone = null;
    target.dingdDetailsDz = null;
    target.dingdDetailsZjg = null;
    target.dingdDetailsSfk = null;
    target.dingdDetailsZt = null;
    target.dingdDetailsDdPssj = null;
    target.dingdDetailsQjsLl = null;

    // Removing each listener breaks the link from the view back to target held by the anonymous
    // listener class.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    ddBhFzView.setOnClickListener(null);
    ddBhFzView = null;
    ddYdhFzView.setOnClickListener(null);
    ddYdhFzView = null;
    qjsView.setOnClickListener(null);
    qjsView = null;
  }
}
