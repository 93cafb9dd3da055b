/*
 * Butter Knife binding for ForgetPwdActivity. It binds the toolbar, the account, captcha and
 * password fields, and the captcha button. Taps on the captcha, login and back views go to
 * target.onClick with the tapped view. The three click views are stored so unbind can remove their
 * listeners after clearing the fields.
 */
package renvodor.com.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewGetCaptcha;

  private View viewLogin;

  private View viewBack;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no root given, the window's decor view is searched for all views.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // The captcha view is found once, then used both as the typed tvGetCaptcha field and as a
    // click source kept in viewGetCaptcha.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    // The login and back views have no fields on the activity. Only viewLogin and viewBack keep
    // them, so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Back taps are debounced too, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.etAccount = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.etPassword = null;

    // Each stored click view loses its listener, which drops its reference to the activity.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
