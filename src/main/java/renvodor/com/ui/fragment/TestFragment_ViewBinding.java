/*
 * Wires TestFragment's views from an inflated source view. The constructor fills the animation and
 * target fields and sends debounced clicks on the animation view to the fragment's onClick. unbind
 * clears the fields and the listener, and it can run only once per binding.
 */
package renvodor.com.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.animlib.PointAnimView;

import renvodor.com.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field is cleared.
   */
  private View view7f080a76;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_anim, "field 'vAnim' and method 'onClick'");
    target.vAnim = Utils.castView(view, R.id.v_anim, "field 'vAnim'", PointAnimView.class);
    view7f080a76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTarget = Utils.findRequiredView(source, R.id.v_target, "field 'vTarget'");
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAnim = null;
    target.vTarget = null;

    view7f080a76.setOnClickListener(null);
    view7f080a76 = null;
  }
}
