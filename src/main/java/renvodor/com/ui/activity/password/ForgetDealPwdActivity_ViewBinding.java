/*
 * Butter Knife binding for ForgetDealPwdActivity. It binds the phone label, the captcha field, the
 * captcha button and both password fields. Taps on the captcha button and the confirm view go to
 * target.onClick with the tapped view, and onClick switches on that view's id. unbind clears the
 * fields and removes both listeners.
 */
package renvodor.com.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;

public class ForgetDealPwdActivity_ViewBinding implements Unbinder {
  private ForgetDealPwdActivity target;

  private View viewGetCaptcha;

  private View viewConfirm;

  public ForgetDealPwdActivity_ViewBinding(ForgetDealPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetDealPwdActivity_ViewBinding(final ForgetDealPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // The captcha view is both a field and a click source. It is found once as a plain View, cast
    // to TextView for the field, and also kept in viewGetCaptcha so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the two buttons apart by view id.
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", PasswordEditText.class);
    // The confirm view is only a click source, so the activity has no field for it. Only
    // viewConfirm keeps it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetDealPwdActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    // Removing each listener drops the views' reference back to the activity.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
