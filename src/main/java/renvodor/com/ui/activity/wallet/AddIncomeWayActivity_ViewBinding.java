/*
 * Assigns AddIncomeWayActivity's bound fields from views found under a root view, and routes
 * clicks on three of them to onViewClicked; unbind undoes both. Every lookup is required and
 * throws when its id is absent, so the activity's content must already be in place when this is
 * built. unbind may run only once, because a second call throws.
 */
package renvodor.com.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
    private AddIncomeWayActivity target;

    /**
     * These hold the three clickable views (fl_qrcode, ll4 and bt_bind, in declaration order) so
     * unbind can detach their listeners.
     */
    private View view7f0801ef;
    private View view7f08069d;
    private View view7f0800d4;

    public AddIncomeWayActivity_ViewBinding(AddIncomeWayActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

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
        // Looked up once as a plain View, so one reference serves both the cast field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onViewClicked'");
        target.mFlQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
        view7f0801ef = view;
        // The debouncing listener ignores clicks that arrive before an earlier debounced click has
        // finished, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onViewClicked'");
        target.mLl4 = Utils.castView(view, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        view7f08069d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
        target.mBtBind = Utils.castView(view, R.id.bt_bind, "field 'mBtBind'", Button.class);
        view7f0800d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    }

    @Override
    public void unbind() {
        AddIncomeWayActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second call throws instead of
        // touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to its views.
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

        // Removing the listeners breaks the link back to the activity that each anonymous listener
        // holds.
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
        view7f08069d.setOnClickListener(null);
        view7f08069d = null;
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
    }
}
