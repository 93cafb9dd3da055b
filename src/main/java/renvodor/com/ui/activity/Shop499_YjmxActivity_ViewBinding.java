/*
 * Wires this screen's title, radio group and list to their fields and sends clicks on the title's
 * left view to onClick, which finishes the screen. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields, removes the click listener and can succeed only
 * once.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Shop499_YjmxActivity_ViewBinding implements Unbinder {
  private Shop499_YjmxActivity target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View titleLeftView;

  public Shop499_YjmxActivity_ViewBinding(Shop499_YjmxActivity target) {
    // Searches the whole window, so the content view must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Shop499_YjmxActivity_ViewBinding(final Shop499_YjmxActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shop499YjmxRg = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_rg, "field 'shop499YjmxRg'", RadioGroup.class);
    target.shop499YjmxList = Utils.findRequiredViewAsType(source, R.id.shop499_yjmx_list, "field 'shop499YjmxList'", ListView.class);
    // Required lookup: throws if title_left is absent from source, naming the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Shop499_YjmxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.shop499YjmxRg = null;
    target.shop499YjmxList = null;

    // Removing the listener drops the reference its anonymous class holds to target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
