/*
 * Connects the views in `ForgetPwdSimpleActivity`'s layout to its fields, and routes clicks on the
 * get-code and confirm views to its `onClick`. `unbind` undoes all of this. Required-view lookups
 * are used, so an id missing from the layout fails at bind time rather than leaving a null field.
 * The get-code view is both a field and a click target, while the confirm view is kept here only
 * so its listener can be removed.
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

public class ForgetPwdSimpleActivity_ViewBinding implements Unbinder {
  private ForgetPwdSimpleActivity target;

  /**
   * Held only so `unbind` can detach the click listener from the get-code view.
   */
  private View tvGetCaptchaView;

  private View tvConfirmView;

  public ForgetPwdSimpleActivity_ViewBinding(ForgetPwdSimpleActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content are found;
    // the content layout must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdSimpleActivity_ViewBinding(final ForgetPwdSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    // A debouncing listener filters rapid repeat taps before they reach `target.onClick`, which
    // helps against firing duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdSimpleActivity target = this.target;
    // `unbind` may run only once; the first call clears `target`, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCaptcha = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvGetCaptcha = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
