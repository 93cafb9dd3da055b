/*
 * Binds RegisterActivity's views for its annotations. The constructor looks up each view by id in
 * the given root and stores it in the matching activity field. For get-captcha, register,
 * vt_address and back it also attaches a click listener that forwards to the activity's onClick.
 * unbind() reverses this once: it clears every field and detaches the four listeners, and it
 * throws if the binding was already cleared.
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

import renvodor.com.ui.widget.AgreementView;
import renvodor.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The views that get listeners are kept here so unbind can detach them after the activity's
   * fields are cleared.
   */
  private View tvGetCaptchaView;
  private View tvRegisterView;
  private View vtAddressView;
  /**
   * Back has no activity field, so this is the only reference through which its listener can be
   * removed.
   */
  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
    // current one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etDealPassword = Utils.findRequiredViewAsType(source, R.id.et_deal_password, "field 'etDealPassword'", PasswordEditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", AgreementView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vt_address, "field 'vtAddress' and method 'onClick'");
    target.vtAddress = Utils.castView(view, R.id.vt_address, "field 'vtAddress'", TextView.class);
    vtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is bound for its click only, so it is found but not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    RegisterActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.etAccount = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.etPassword = null;
    target.etDealPassword = null;
    target.etInviteCode = null;
    target.tvRegister = null;
    target.agreementView = null;
    target.rlToolbar = null;
    target.vtAddress = null;

    // Only the clickable views had listeners; the text fields were never given one, so only
    // their fields are nulled.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    vtAddressView.setOnClickListener(null);
    vtAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
