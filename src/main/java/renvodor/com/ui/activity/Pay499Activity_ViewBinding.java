/*
 * Binds Pay499Activity's two text fields and sends clicks on the title-left and pay views to its
 * onClick, undoing all of it in unbind. Fields are looked up by id under the source view; the
 * one-argument constructor uses the window's decor view as that source. The two clicked views are
 * held in private fields only so that unbind can remove their listeners. unbind first nulls the
 * target's fields and clears target, so a second call throws.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class Pay499Activity_ViewBinding implements Unbinder {
  private Pay499Activity target;

  private View view2131233083;

  private View view2131232845;

  public Pay499Activity_ViewBinding(Pay499Activity target) {
    // setContentView must run first, because a required lookup throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public Pay499Activity_ViewBinding(final Pay499Activity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.shop499QrddZfjg = Utils.findRequiredViewAsType(source, R.id.shop499_qrdd_zfjg, "field 'shop499QrddZfjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131233083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop499_qrdd_ljzf, "method 'onClick'");
    view2131232845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Pay499Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.shop499QrddZfjg = null;

    view2131233083.setOnClickListener(null);
    view2131233083 = null;
    view2131232845.setOnClickListener(null);
    view2131232845 = null;
  }
}
