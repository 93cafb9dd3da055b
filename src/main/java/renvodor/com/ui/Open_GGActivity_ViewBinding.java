/*
 * Binds Open_GGActivity's loading image and ad container by id from a root view, and clears both
 * on unbind.
 */
package renvodor.com.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Open_GGActivity_ViewBinding implements Unbinder {
  private Open_GGActivity target;

  public Open_GGActivity_ViewBinding(Open_GGActivity target) {
    // The decor view is the root, so both ids must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Open_GGActivity_ViewBinding(Open_GGActivity target, View source) {
    this.target = target;

    target.ivCenterLoad = Utils.findRequiredViewAsType(source, R.id.iv_center_load, "field 'ivCenterLoad'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_1, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Open_GGActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenterLoad = null;
    target.container = null;
  }
}
