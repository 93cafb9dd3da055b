/*
 * Binds the three value texts of MineActiveValueActivity by ID, searching the window's decor view
 * when no root is given, and nulls them in unbind, which throws if called a second time. No click
 * handlers are bound here.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class MineActiveValueActivity_ViewBinding implements Unbinder {
  private MineActiveValueActivity target;

  public MineActiveValueActivity_ViewBinding(MineActiveValueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActiveValueActivity_ViewBinding(MineActiveValueActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or the view is not a TextView.
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
  }

  @Override
  public void unbind() {
    MineActiveValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
  }
}
