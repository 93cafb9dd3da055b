/*
 * Binds GoldBeanValueActivity's seven view fields. ll_value4 serves as both a field and the click
 * target that calls the activity's no-argument onClick(). unbind nulls every field and detaches
 * the single listener; a second call throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class GoldBeanValueActivity_ViewBinding implements Unbinder {
  private GoldBeanValueActivity target;

  private View view2131232449;

  public GoldBeanValueActivity_ViewBinding(GoldBeanValueActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public GoldBeanValueActivity_ViewBinding(final GoldBeanValueActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvValue1Text = Utils.findRequiredViewAsType(source, R.id.tv_value1_text, "field 'tvValue1Text'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.llValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'llValue1'", LinearLayout.class);
    target.llValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'llValue2'", LinearLayout.class);
    // ll_value4 is looked up once and then cast, so the same view backs both the field and the
    // listener. castView throws if that view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_value4, "field 'llValue4' and method 'onClick'");
    target.llValue4 = Utils.castView(view, R.id.ll_value4, "field 'llValue4'", LinearLayout.class);
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no parameters.
        target.onClick();
      }
    });
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldBeanValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvValue1Text = null;
    target.tvValue1 = null;
    target.llValue1 = null;
    target.llValue2 = null;
    target.llValue4 = null;
    target.tvValue4 = null;

    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}
