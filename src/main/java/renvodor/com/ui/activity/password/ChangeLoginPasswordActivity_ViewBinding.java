/*
 * Butter Knife binding for ChangeLoginPasswordActivity. The constructor finds the three password
 * fields and the confirm view under the given root and sends confirm taps to target.onClick.
 * unbind undoes all of this.
 */
package renvodor.com.ui.activity.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  private View viewConfirm;

  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", PasswordEditText.class);
    target.mEtSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'mEtSureNewPassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtSureNewPassword = null;

    // Removing the listener stops the confirm view from holding a reference to the activity after
    // unbinding.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
