/*
 * Binds a Shop499WXPayActivity's two text views and two clickable views, found under a source
 * view, and sends both clicks to the activity's single onClick(View) so it can tell them apart by
 * the view passed in. unbind undoes all of it and may run only once, because a second call finds
 * target already null and throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499WXPayActivity_ViewBinding implements Unbinder {
  private Shop499WXPayActivity target;

  private View titleLeftView;

  private View shop499QrddLjzfView;

  public Shop499WXPayActivity_ViewBinding(Shop499WXPayActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499WXPayActivity_ViewBinding(final Shop499WXPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shop499QrddZfjg = Utils.findRequiredViewAsType(source, R.id.shop499_qrdd_zfjg, "field 'shop499QrddZfjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // Repeated taps in quick succession are filtered by the debouncing listener before they reach
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop499_qrdd_ljzf, "method 'onClick'");
    shop499QrddLjzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Shop499WXPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail instead of nulling fields
    // twice.
    this.target = null;

    target.titleHead = null;
    target.shop499QrddZfjg = null;

    // Listeners are removed from the kept view references so the views stop holding callbacks into
    // the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    shop499QrddLjzfView.setOnClickListener(null);
    shop499QrddLjzfView = null;
  }
}
