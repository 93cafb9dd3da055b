/*
 * Binds the back ImageView of InviteFriendViewPageActivity and sends its clicks to onClick, which
 * takes no view argument since only one view is handled. unbind clears the field and the listener
 * and throws if called a second time.
 */
package renvodor.com.ui.activity.qrcode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class InviteFriendViewPageActivity_ViewBinding implements Unbinder {
  private InviteFriendViewPageActivity target;

  private View backView;

  @UiThread
  public InviteFriendViewPageActivity_ViewBinding(InviteFriendViewPageActivity target,
      View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding, and throws if iv_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.ivBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
