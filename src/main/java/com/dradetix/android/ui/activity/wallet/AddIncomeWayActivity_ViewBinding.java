/*
 * Connects AddIncomeWayActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * into the activity. The three clickable views (QR frame, bank row, bind button) also get a click
 * listener that forwards to onViewClicked, and they are remembered here. unbind reverses this by
 * nulling the activity's fields and detaching those listeners, and it may run only once per
 * binding.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
    private AddIncomeWayActivity target;

    private View viewLl4;
    private View viewFlQrcode;
    private View viewBtBind;

    /**
     * Runs on the main thread over an inflated layout. The description string passed to each
     * lookup names the field, and the method where one is bound, for the error raised when a
     * required view is absent.
     */
    @UiThread
    public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
        this.target = target;

        View view;
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvQrcode'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onViewClicked'");
        target.mFlQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
        viewFlQrcode = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap doesn't call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onViewClicked'");
        target.mLl4 = Utils.castView(view, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        viewLl4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
        target.mBtBind = Utils.castView(view, R.id.bt_bind, "field 'mBtBind'", Button.class);
        viewBtBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddIncomeWayActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the guard above trips for any later call.
        this.target = null;

        target.mTv1 = null;
        target.mEt1 = null;
        target.mTv2 = null;
        target.mEt2 = null;
        target.mLl2 = null;
        target.mTvQrcode = null;
        target.mIvQrcode = null;
        target.mIvAdd = null;
        target.mFlQrcode = null;
        target.mLl3 = null;
        target.mLl4 = null;
        target.mEtPwd = null;
        target.mBtBind = null;
        target.mEtBankAddress = null;
        target.mTvBank = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        viewFlQrcode.setOnClickListener(null);
        viewFlQrcode = null;
        viewLl4.setOnClickListener(null);
        viewLl4 = null;
        viewBtBind.setOnClickListener(null);
        viewBtBind = null;
    }
}
