/*
 * Connects AddressActivity to its layout. It finds the title text and the address list and stores
 * them in the activity's fields, and it routes clicks on the back arrow and the add button to the
 * activity's onClick. The clickable views are kept so that unbind can detach their listeners and
 * clear each reference.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131232910;

  private View view2131233083;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shouhuodzList = Utils.findRequiredViewAsType(source, R.id.shouhuodz_list, "field 'shouhuodzList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131233083 = view;
    // The debouncing listener drops a second click that arrives before the first one's frame has
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuodz_add, "method 'onClick'");
    view2131232910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.shouhuodzList = null;

    view2131233083.setOnClickListener(null);
    view2131233083 = null;
    view2131232910.setOnClickListener(null);
    view2131232910 = null;
  }
}
