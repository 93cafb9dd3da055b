/*
 * Binds the four text views of one balance-log list row to a Shop499_YemxActivity.ViewHolder,
 * looking them up under the row view passed in rather than an activity window. There are no click
 * bindings, so unbind only clears the four fields, and a second unbind throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499_YemxActivity$ViewHolder_ViewBinding implements Unbinder {
  private Shop499_YemxActivity.ViewHolder target;

  public Shop499_YemxActivity$ViewHolder_ViewBinding(Shop499_YemxActivity.ViewHolder target,
      View source) {
    // The source is the inflated row view, so ids are resolved within that row only, not across
    // the list.
    this.target = target;

    // A missing or wrongly typed view makes the lookup fail and names the field in its message.
    target.shop499YemxListItemName = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_list_item_name, "field 'shop499YemxListItemName'", TextView.class);
    target.shop499YemxListItemTime = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_list_item_time, "field 'shop499YemxListItemTime'", TextView.class);
    target.shop499YemxListItemHy = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_list_item_hy, "field 'shop499YemxListItemHy'", TextView.class);
    target.shop499YemxListItemNum = Utils.findRequiredViewAsType(source, R.id.shop499_yemx_list_item_num, "field 'shop499YemxListItemNum'", TextView.class);
  }

  @Override
  public void unbind() {
    Shop499_YemxActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so repeated unbind calls are detected by the check
    // above.
    this.target = null;

    target.shop499YemxListItemName = null;
    target.shop499YemxListItemTime = null;
    target.shop499YemxListItemHy = null;
    target.shop499YemxListItemNum = null;
  }
}
