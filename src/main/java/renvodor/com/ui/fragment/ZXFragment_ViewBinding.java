/*
 * Binds ZXFragment's center loading image from the inflated view and clears it on unbind. A second
 * unbind throws, because the first one sets target to null.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class ZXFragment_ViewBinding implements Unbinder {
  private ZXFragment target;

  public ZXFragment_ViewBinding(ZXFragment target, View source) {
    this.target = target;

    target.ivCenterLoad = Utils.findRequiredViewAsType(source, R.id.iv_center_load, "field 'ivCenterLoad'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenterLoad = null;
  }
}
