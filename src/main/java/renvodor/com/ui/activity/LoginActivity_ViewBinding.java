/*
 * Connects LoginActivity's five view fields to their layout views and routes clicks on the login,
 * register, forgot-password and back views to its onClick. The four clicked views are kept in
 * fields so unbind can detach their listeners; unbind also nulls every field and refuses a second
 * call.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.ui.widget.AgreementView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the login view's click listener; the next three fields do the same
   * for the other clicked views.
   */
  private View view7f0809d4;

  private View view7f080a42;

  private View view7f0809b5;

  private View view7f08026d;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", AgreementView.class);
    // The login view both fills tvLogin and gets a click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0809d4 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it already
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other three views have no field, only a handler routed to the same onClick, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onClick'");
    view7f080a42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view7f0809b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.rlToolbar = null;
    target.agreementView = null;
    target.tvLogin = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their handlers.
    view7f0809d4.setOnClickListener(null);
    view7f0809d4 = null;
    view7f080a42.setOnClickListener(null);
    view7f080a42 = null;
    view7f0809b5.setOnClickListener(null);
    view7f0809b5 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
  }
}
