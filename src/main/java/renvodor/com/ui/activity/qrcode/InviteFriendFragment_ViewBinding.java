/*
 * Wires the fragment's layout views into its fields and routes taps on tv_invite_code and
 * tv_invite to target.onClick through debouncing listeners. The constructor runs once per inflated
 * view hierarchy. unbind then clears the fields and detaches both listeners, so it must follow
 * construction.
 */
package renvodor.com.ui.activity.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

/**
 * Same bindings as the standalone screen except iv_back, which lives in the hosting pager
 * activity.
 */
public class InviteFriendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the once-only guard.
   */
  private InviteFriendFragment target;

  /**
   * Both views are kept only so unbind can detach their listeners.
   */
  private View inviteCodeView;
  private View inviteView;

  @UiThread
  public InviteFriendFragment_ViewBinding(InviteFriendFragment target, View source) {
    this.target = target;

    // All three fragment layouts must contain sv, iv_qrcode, tv_invite_code and tv_invite, or
    // binding throws.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode' and method 'onClick'");
    // One lookup serves as both field and click source; castView throws unless the view is a
    // TextView.
    target.tvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.ivQrCode = null;
    target.tvInviteCode = null;

    // Detaching listeners stops the views from keeping the fragment reachable after unbind.
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
