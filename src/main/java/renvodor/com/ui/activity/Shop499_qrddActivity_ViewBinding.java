/*
 * Wires a Shop499_qrddActivity to its layout. The constructor fills the activity's view fields by
 * id and attaches listeners to the back view, the view that opens AddressActivity and the view
 * that submits the order, all forwarding to the activity's onClick. It keeps those three views so
 * unbind can detach their listeners, and unbind, which may run only once, nulls every field the
 * constructor filled.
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

public class Shop499_qrddActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null between construction and the first unbind.
   */
  private Shop499_qrddActivity target;

  private View titleLeftView;

  private View xzdzView;

  private View tjddView;

  public Shop499_qrddActivity_ViewBinding(Shop499_qrddActivity target) {
    // The decor view is the search root, covering all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_qrddActivity_ViewBinding(final Shop499_qrddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, before any later field is set.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shopJsyNamePhone = Utils.findRequiredViewAsType(source, R.id.shop_jsy_name_phone, "field 'shopJsyNamePhone'", TextView.class);
    target.shopJsyDz = Utils.findRequiredViewAsType(source, R.id.shop_jsy_dz, "field 'shopJsyDz'", TextView.class);
    target.shopJsyImg = Utils.findRequiredViewAsType(source, R.id.shop_jsy_img, "field 'shopJsyImg'", ImageView.class);
    target.shopJsyName = Utils.findRequiredViewAsType(source, R.id.shop_jsy_name, "field 'shopJsyName'", TextView.class);
    target.shopJsySpjg = Utils.findRequiredViewAsType(source, R.id.shop_jsy_spjg, "field 'shopJsySpjg'", TextView.class);
    target.shopJsySl = Utils.findRequiredViewAsType(source, R.id.shop_jsy_sl, "field 'shopJsySl'", TextView.class);
    target.shopJsyDj = Utils.findRequiredViewAsType(source, R.id.shop_jsy_dj, "field 'shopJsyDj'", TextView.class);
    target.shopJsyYf = Utils.findRequiredViewAsType(source, R.id.shop_jsy_yf, "field 'shopJsyYf'", TextView.class);
    target.shopJsyZj = Utils.findRequiredViewAsType(source, R.id.shop_jsy_zj, "field 'shopJsyZj'", TextView.class);
    target.shopJsyXzdzTv = Utils.findRequiredViewAsType(source, R.id.shop_jsy_xzdz_tv, "field 'shopJsyXzdzTv'", TextView.class);
    target.shopJsyXzdzLl = Utils.findRequiredViewAsType(source, R.id.shop_jsy_xzdz_ll, "field 'shopJsyXzdzLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // Debounced, so a double tap arriving before the listener re-enables itself reaches onClick
    // only once; the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_jsy_xzdz, "method 'onClick'");
    xzdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_jsy_tjdd, "method 'onClick'");
    tjddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_qrddActivity target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null; callbacks such as Address_mrSeccuss
    // that arrive later would fail on them.
    target.titleHead = null;
    target.shopJsyNamePhone = null;
    target.shopJsyDz = null;
    target.shopJsyImg = null;
    target.shopJsyName = null;
    target.shopJsySpjg = null;
    target.shopJsySl = null;
    target.shopJsyDj = null;
    target.shopJsyYf = null;
    target.shopJsyZj = null;
    target.shopJsyXzdzTv = null;
    target.shopJsyXzdzLl = null;

    // Detaching listeners drops the references each anonymous listener holds to target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    xzdzView.setOnClickListener(null);
    xzdzView = null;
    tjddView.setOnClickListener(null);
    tjddView = null;
  }
}
