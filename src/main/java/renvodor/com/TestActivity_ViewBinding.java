/*
 * Binds the LinearLayout with id open_gg_ll into a TestActivity's openGgLl field, and clears that
 * field again on unbind.
 */
package renvodor.com;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.openGgLl = Utils.findRequiredViewAsType(source, R.id.open_gg_ll, "field 'openGgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openGgLl = null;
  }
}
