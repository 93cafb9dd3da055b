/*
 * Binds an activity's views for Butter Knife: the constructor finds the three text fields and the
 * next button inside the source view, stores them on the activity, and sends button clicks to the
 * activity's onClick. The unbind method reverses this and may run only once.
 */
package com.dradetix.android.ui.activity.certificate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
	private RealUserCertificationActivity target;

	private View viewBtNext;

	@UiThread
	public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target, View source) {
	  this.target = target;

	  View view;
	  // Each required lookup throws if the id is missing from the source view, naming the field in
	  // its message.
	  target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
	  target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
	  target.mEtNumberAgain = Utils.findRequiredViewAsType(source, R.id.et_number_again, "field 'mEtNumberAgain'", EditText.class);
	  view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
	  viewBtNext = view;
	  // The debouncing listener drops repeated clicks that arrive in quick succession before
	  // passing one on.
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
	  RealUserCertificationActivity target = this.target;
	  // The target is nulled on the first call, so a second call to unbind throws here.
	  if (target == null) throw new IllegalStateException("Bindings already cleared.");
	  this.target = null;

	  target.mEtName = null;
	  target.mEtNumber = null;
	  target.mEtNumberAgain = null;

	  // The anonymous listener holds the activity, so clearing it lets the activity be released.
	  viewBtNext.setOnClickListener(null);
	  viewBtNext = null;
	}
}
