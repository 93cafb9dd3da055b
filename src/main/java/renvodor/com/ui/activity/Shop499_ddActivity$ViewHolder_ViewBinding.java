/*
 * Finds the ten views of one order row inside a given row view and stores them in a ViewHolder's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once, so
 * if the row layout lacks one of these ids or holds a view of another type there, it fails right
 * away with the description string naming the field. A binding can be unbound only once.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499_ddActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound ViewHolder until unbind; it is null afterwards, which is how a second unbind
   * is detected.
   */
  private Shop499_ddActivity.ViewHolder target;

  public Shop499_ddActivity$ViewHolder_ViewBinding(Shop499_ddActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the stated view class, so changing a widget's type in the row layout
    // requires changing the field type to match.
    target.dingd499ItemDdh = Utils.findRequiredViewAsType(source, R.id.dingd499_item_ddh, "field 'dingd499ItemDdh'", TextView.class);
    target.dingd499ItemZt = Utils.findRequiredViewAsType(source, R.id.dingd499_item_zt, "field 'dingd499ItemZt'", TextView.class);
    target.dingd499ItemSc = Utils.findRequiredViewAsType(source, R.id.dingd499_item_sc, "field 'dingd499ItemSc'", ImageView.class);
    target.dingd499ItemImg = Utils.findRequiredViewAsType(source, R.id.dingd499_item_img, "field 'dingd499ItemImg'", ImageView.class);
    target.dingd499ItemName = Utils.findRequiredViewAsType(source, R.id.dingd499_item_name, "field 'dingd499ItemName'", TextView.class);
    target.dingd499ItemJs = Utils.findRequiredViewAsType(source, R.id.dingd499_item_js, "field 'dingd499ItemJs'", TextView.class);
    target.dingd499ItemJg = Utils.findRequiredViewAsType(source, R.id.dingd499_item_jg, "field 'dingd499ItemJg'", TextView.class);
    target.dingd499ItemQxdd = Utils.findRequiredViewAsType(source, R.id.dingd499_item_qxdd, "field 'dingd499ItemQxdd'", TextView.class);
    target.dingd499ItemCkwl = Utils.findRequiredViewAsType(source, R.id.dingd499_item_ckwl, "field 'dingd499ItemCkwl'", TextView.class);
    target.dingd499ItemQjs = Utils.findRequiredViewAsType(source, R.id.dingd499_item_qjs, "field 'dingd499ItemQjs'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeated unbind hits the
    // null check and throws instead of passing silently.
    Shop499_ddActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingd499ItemDdh = null;
    target.dingd499ItemZt = null;
    target.dingd499ItemSc = null;
    target.dingd499ItemImg = null;
    target.dingd499ItemName = null;
    target.dingd499ItemJs = null;
    target.dingd499ItemJg = null;
    target.dingd499ItemQxdd = null;
    target.dingd499ItemCkwl = null;
    target.dingd499ItemQjs = null;
  }
}
