/*
 * Wires the six row views of a ranking list item into a JRPHActivity.ViewHolder and later clears
 * them. The constructor finds each view by id inside the inflated row and stores it in the
 * holder's field, and unbind nulls those same fields, once per binding.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class JRPHActivity$ViewHolder_ViewBinding implements Unbinder {
  private JRPHActivity.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the row or the view has
   * another type, so a layout change that drops or retypes one of these views fails here.
   */
  public JRPHActivity$ViewHolder_ViewBinding(JRPHActivity.ViewHolder target, View source) {
    this.target = target;

    target.ztphbListItemPmImg = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_pm_img, "field 'ztphbListItemPmImg'", ImageView.class);
    target.ztphbListItemYhImg = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_yh_img, "field 'ztphbListItemYhImg'", ImageView.class);
    target.ztphbListItemYhName = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_yh_name, "field 'ztphbListItemYhName'", TextView.class);
    target.ztphbListItemYhPhone = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_yh_phone, "field 'ztphbListItemYhPhone'", TextView.class);
    target.ztphbListItemYhNum = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_yh_num, "field 'ztphbListItemYhNum'", TextView.class);
    target.ztphbListItemYhJl = Utils.findRequiredViewAsType(source, R.id.ztphb_list_item_yh_jl, "field 'ztphbListItemYhJl'", TextView.class);
  }

  @Override
  public void unbind() {
    JRPHActivity.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call stops at this check instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztphbListItemPmImg = null;
    target.ztphbListItemYhImg = null;
    target.ztphbListItemYhName = null;
    target.ztphbListItemYhPhone = null;
    target.ztphbListItemYhNum = null;
    target.ztphbListItemYhJl = null;
  }
}
