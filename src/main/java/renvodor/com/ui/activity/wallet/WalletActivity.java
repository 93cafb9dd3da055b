/*
 * Shows the wallet balance and leads to the balance history, withdrawal-account list, recharge and
 * withdrawal screens. onResume reloads the user info on every return, writing the balance into
 * tvMoney and the certification status into cbWithdrawWay's tag. onClick reads that tag to decide
 * whether withdrawal may open. userDisposable holds only the latest request, so a new refresh
 * cancels one still in flight.
 */
package renvodor.com.ui.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.WalletBalanceDetailActivity;

public class WalletActivity extends TitleBarActivity {

    @BindView(R.id.tv_money)
    TextView         tvMoney;
    @BindView(R.id.cb_withdraw_way)
    CombinationButton cbWithdrawWay;
    /**
     * Subscription of the most recent user-info request, captured in onSubscribe.
     */
    private Disposable userDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "我的钱包";
    }

    @OnClick({R.id.cb_withdraw_way, R.id.cb_recharge, R.id.cb_withdraw, R.id.cb_balance_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_balance_record:
                DradetixUtils.startActivity(WalletBalanceDetailActivity.class);
                break;
            case R.id.cb_withdraw_way:
                DradetixUtils.startActivity(IncomeWayListActivity.class);
                break;
            case R.id.cb_recharge:
                DradetixUtils.startActivity(RechargeActivity.class);
                break;
            case R.id.cb_withdraw:
                // The tag is set only by a successful user-info response, so before the first one
                // arrives it is null and the user gets the certification toast.
                String status = (String) cbWithdrawWay.getTag();
                // Only the exact text "1" counts as certified; any other value, an empty string or
                // null shows the toast.
                if (!TextUtils.isEmpty(status) && (status.equals("1"))) {
                    DradetixUtils.startActivity(WithdrawActivity.class);
                } else {
                    DradetixUtils.toast("请先进行实名认证");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after coming back from recharge or
        // withdrawal. autoLoading is true, so this activity is passed as the subscriber's second
        // argument.
        getUserInfoFromService(true);
    }

    private void getUserInfoFromService(boolean autoLoading) {
        // Disposing an unfinished earlier request keeps its result from landing after the newer
        // one.
        if (userDisposable != null && !userDisposable.isDisposed()) userDisposable.dispose();
        HttpRepository.getAccountRepository().getCurrentUserInfo().subscribe(new BaseHandleProgressSubscriber<UserInfoBean>(this, autoLoading ? this : null) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // The balance is shown as returned, prefixed with "￥", so 12.5 shows as "￥12.5".
                tvMoney.setText("￥" + userInfoBean.getBalance());

                cbWithdrawWay.setTag(userInfoBean.getIs_certification());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Storing the disposable after super lets the next refresh cancel this request.
                userDisposable = d;
            }
        });
    }
}
