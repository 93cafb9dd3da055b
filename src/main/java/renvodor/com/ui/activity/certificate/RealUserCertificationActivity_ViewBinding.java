/*
 * Connects RealUserCertificationActivity to its layout: the constructor looks up the three
 * EditText fields and the bt_next button in a view tree and routes button clicks to the activity's
 * onClick, and unbind undoes this once.
 */
package renvodor.com.ui.activity.certificate;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
  private RealUserCertificationActivity target;

  private View viewBtNext;

  public RealUserCertificationActivity_ViewBinding(RealUserCertificationActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has another type; the quoted names
    // appear in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtNumberAgain = Utils.findRequiredViewAsType(source, R.id.et_number_again, "field 'mEtNumberAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    viewBtNext = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealUserCertificationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtNumber = null;
    target.mEtNumberAgain = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
