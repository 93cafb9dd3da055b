/*
 * Binds the eight TextViews of one list-row holder from its row view and clears them again. The
 * constructor looks up each view by id in source and stores it in the holder, while unbind nulls
 * the same fields and can succeed only once.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499_YjmxActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private Shop499_YjmxActivity.ViewHolder target;

  public Shop499_YjmxActivity$ViewHolder_ViewBinding(Shop499_YjmxActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not a TextView, and the quoted field name goes into that error message.
    target.shop499YjmxName = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_name, "field 'shop499YjmxName'", TextView.class);
    target.shop499YjmxTime = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_time, "field 'shop499YjmxTime'", TextView.class);
    target.shop499YjmxFysf = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_fysf, "field 'shop499YjmxFysf'", TextView.class);
    target.shop499YjmxFydj = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_fydj, "field 'shop499YjmxFydj'", TextView.class);
    target.shop499YjmxYe = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_ye, "field 'shop499YjmxYe'", TextView.class);
    target.shop499YjmxFcjj = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_fcjj, "field 'shop499YjmxFcjj'", TextView.class);
    target.shop499YjmxType = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_type, "field 'shop499YjmxType'", TextView.class);
    target.shop499YjmxLyhy = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_lyhy, "field 'shop499YjmxLyhy'", TextView.class);
  }

  @Override
  public void unbind() {
    Shop499_YjmxActivity.ViewHolder target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop499YjmxName = null;
    target.shop499YjmxTime = null;
    target.shop499YjmxFysf = null;
    target.shop499YjmxFydj = null;
    target.shop499YjmxYe = null;
    target.shop499YjmxFcjj = null;
    target.shop499YjmxType = null;
    target.shop499YjmxLyhy = null;
  }
}
