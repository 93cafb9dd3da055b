/*
 * Binds AddAddressActivity's title bar, address form fields and buttons to its fields by id. Four
 * views forward clicks to the activity's single onClick: back, delete, the region field and the
 * save button. Each uses DebouncingOnClickListener, so one tap gives one call. The constructors
 * must run after the layout is set, because findRequiredView fails when an id is absent. unbind
 * clears the fields and detaches the four listeners, and it fails if called twice.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View titleRightView;
  private View shouhuodzAddDqView;
  private View titleLeftView;
  private View shouhuodzAddOkView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only read and never clicked are found and cast in one step.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouhuodzAddMrdz = Utils.findRequiredViewAsType(source, R.id.shouhuodz_add_mrdz, "field 'shouhuodzAddMrdz'", CheckBox.class);
    target.shouhuodzAddShr = Utils.findRequiredViewAsType(source, R.id.shouhuodz_add_shr, "field 'shouhuodzAddShr'", EditText.class);
    target.shouhuodzAddPhone = Utils.findRequiredViewAsType(source, R.id.shouhuodz_add_phone, "field 'shouhuodzAddPhone'", EditText.class);
    target.shouhuodzAddXxdz = Utils.findRequiredViewAsType(source, R.id.shouhuodz_add_xxdz, "field 'shouhuodzAddXxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shouhuodz_add_dq, "field 'shouhuodzAddDq' and method 'onClick'");
    target.shouhuodzAddDq = Utils.castView(view, R.id.shouhuodz_add_dq, "field 'shouhuodzAddDq'", TextView.class);
    shouhuodzAddDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and save buttons are never stored on the activity; only this class holds them, so
    // it can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuodz_add_ok, "method 'onClick'");
    shouhuodzAddOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Once the bindings are cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.titleRight = null;
    target.shouhuodzAddMrdz = null;
    target.shouhuodzAddShr = null;
    target.shouhuodzAddPhone = null;
    target.shouhuodzAddXxdz = null;
    target.shouhuodzAddDq = null;

    // Listener views are held separately because the back and save buttons have no activity field
    // to clear.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    shouhuodzAddDqView.setOnClickListener(null);
    shouhuodzAddDqView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    shouhuodzAddOkView.setOnClickListener(null);
    shouhuodzAddOkView = null;
  }
}
