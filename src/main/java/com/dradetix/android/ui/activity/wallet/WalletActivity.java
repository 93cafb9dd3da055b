/*
 * Wallet home screen. On every resume it fetches user info, shows the balance, and stores the
 * certification flag as a tag on the withdraw-way button. onClick maps four buttons to the screen
 * each one opens; the withdraw button first reads that tag and refuses unless it equals "1".
 * mDisposable keeps the latest fetch so a new fetch can cancel the old one before starting.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.WalletBalanceDetailActivity;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.CombinationButton;

import io.reactivex.disposables.Disposable;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : 我的钱包
 * </pre>
 */
public class WalletActivity extends TitleBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_withdraw_way)
    CombinationButton cbWithdrawWay;

    /**
     * Subscription of the most recent user-info request; onSubscribe replaces it.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cb_withdraw_way, R.id.cb_recharge, R.id.cb_withdraw, R.id.cb_balance_record})
    public void onClick(View v) {
        Class<?> c = null;
        // Each case picks a target class. Unknown ids return early, so a null class is never
        // started.
        switch (v.getId()) {
            case R.id.cb_withdraw_way:
                c = IncomeWayListActivity.class;
                break;
            case R.id.cb_recharge:
                c = RechargeActivity.class;
                break;
            case R.id.cb_withdraw:
                // The tag is set only after a successful fetch. Before the first response it is
                // null, and the check below rejects the tap with a toast.
                String isVerified = (String) cbWithdrawWay.getTag();
                if (TextUtils.isEmpty(isVerified) || !isVerified.equals("1")) {
                    AppUtils.showToast("请先进行实名认证");
                    return;
                }
                // Once the check passes, the same list screen as cb_withdraw_way is opened.
                c = IncomeWayListActivity.class;
                break;
            case R.id.cb_balance_record:
                c = WalletBalanceDetailActivity.class;
                break;
            default:
                return;
        }
        ActivityUtils.startActivity(c);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up balance changes made on screens opened from here.
        getUserInfoFromService(true);
    }

    private void getUserInfoFromService(boolean refresh) {
        // Cancelling the previous call first keeps an older, slower response from overwriting
        // newer values.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        ApiManager.getInstance().getUserInfo()
                .subscribe(new ApiObserver<UserInfoBean>(WalletActivity.this, refresh ? this : null) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // The balance is shown as returned, prefixed with ￥; for example, 12.5
                        // shows as "￥12.5".
                        tvMoney.setText("￥" + userInfoBean.getBalance());
                        cbWithdrawWay.setTag(userInfoBean.getIs_certification());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // super runs first so ApiObserver also receives the subscription, which is
                        // then kept for cancelling.
                        mDisposable = d;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public String setCenterTitle() {
        return "我的钱包";
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImgRes(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
