/*
 * Binds the five header views of MineJointActiveValueActivity by ID, using the window's decor view
 * when no root is passed, and nulls them in unbind. The IDs match those bound for
 * MineContributeValueActivity, because both screens use activity_account_book.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class MineJointActiveValueActivity_ViewBinding implements Unbinder {
  private MineJointActiveValueActivity target;

  public MineJointActiveValueActivity_ViewBinding(MineJointActiveValueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineJointActiveValueActivity_ViewBinding(MineJointActiveValueActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or the view has the wrong type.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvValue1Text = Utils.findRequiredViewAsType(source, R.id.tv_value1_text, "field 'tvValue1Text'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.llValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'llValue1'", LinearLayout.class);
    target.llValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'llValue2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineJointActiveValueActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvValue1Text = null;
    target.tvValue1 = null;
    target.llValue1 = null;
    target.llValue2 = null;
  }
}
