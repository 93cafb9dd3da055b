/*
 * Binds ReceiveSeedActivity's QR ImageView from a source view, which defaults to the window's
 * decor view. unbind nulls the field and throws if the binding was already cleared.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class ReceiveSeedActivity_ViewBinding implements Unbinder {
  private ReceiveSeedActivity target;

  public ReceiveSeedActivity_ViewBinding(ReceiveSeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveSeedActivity_ViewBinding(ReceiveSeedActivity target, View source) {
    this.target = target;

    // Throws if iv_qr_code is absent or is not an ImageView.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceiveSeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
  }
}
