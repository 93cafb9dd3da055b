/*
 * Binds the cart fragment's views by id and routes clicks on the edit, action, select-all and back
 * views to its single onClick method. The constructor fills the fragment's fields and keeps
 * references to the clickable views. unbind clears both the fields and the listeners, so the
 * fragment holds no views after its layout is gone.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  private View tvEditView;
  private View tvActionView;
  private View tvAllView;
  private View ivBackView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id fails here with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener ignores further clicks that arrive right after a handled one, so a
    // quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The back view has no field, only a click listener. It is kept so that unbind can detach that
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.rlToolbar = null;
    target.tvAction = null;
    target.tvAll = null;
    target.tvTotalPrice = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
