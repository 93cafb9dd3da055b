/*
 * Binds the two views MainActivity marks with @BindView by looking them up by id in a root view,
 * and clears them again on unbind.
 */
package renvodor.com.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.MainTabView;
import renvodor.com.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so both ids must be in the content the activity
    // has already set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationBar'", MainTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFragmentContainer = null;
    target.mNavigationBar = null;
  }
}
