/*
 * Connects MineSeedActivity's annotated view fields to the views in its layout, and releases them
 * again later. The constructor looks up each id under a root view, checks the view's type and
 * assigns it to the matching field. unbind clears the target reference and every field, and it can
 * run only once per binding.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class MineSeedActivity_ViewBinding implements Unbinder {
  private MineSeedActivity target;

  /**
   * With no root view given, the lookup searches the activity's whole window through its decor
   * view.
   */
  public MineSeedActivity_ViewBinding(MineSeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, and the error
   * message names the field quoted in the third argument.
   */
  public MineSeedActivity_ViewBinding(MineSeedActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvValue1Text = Utils.findRequiredViewAsType(source, R.id.tv_value1_text, "field 'tvValue1Text'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.llValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'llValue1'", LinearLayout.class);
    target.llValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'llValue2'", LinearLayout.class);
    target.tvValue2Text = Utils.findRequiredViewAsType(source, R.id.tv_value2_text, "field 'tvValue2Text'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.llValue3 = Utils.findRequiredViewAsType(source, R.id.ll_value3, "field 'llValue3'", LinearLayout.class);
    target.tvValue3Text = Utils.findRequiredViewAsType(source, R.id.tv_value3_text, "field 'tvValue3Text'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call finds null and
    // throws instead of silently doing nothing.
    MineSeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvValue1Text = null;
    target.tvValue1 = null;
    target.llValue1 = null;
    target.llValue2 = null;
    target.tvValue2Text = null;
    target.tvValue2 = null;
    target.llValue3 = null;
    target.tvValue3Text = null;
    target.tvValue3 = null;
  }
}
