/*
 * Collects a withdrawal amount and a chosen income account, then submits the withdrawal after a
 * password prompt. Tapping the account button opens IncomeWayListActivity with request code 100.
 * onActivityResult stores the returned IncomeWayListBean in mWithdrawWay and shows it on the
 * button. onClick requires a non-zero amount and that stored account before calling
 * requestWithdraw, which reads the "live" extra set by startLiveWithdraw.
 */
package renvodor.com.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.dradetix.baseproject.widget.EditTextWithDel;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.otc.IncomeWayListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.interfaces.OnInputListener;
import renvodor.com.ui.dialog.InputPwdDialog;
import renvodor.com.ui.widget.filter.NumberScaleFilter;

public class WithdrawActivity extends TitleBarActivity {

    @BindView(R.id.bt_withdraw_account)
    CombinationButton mCbWithdrawAccount;
    @BindView(R.id.et_num)
    EditTextWithDel   mEtNum;

    /**
     * Account picked in IncomeWayListActivity; it stays null until a result with request code 100
     * arrives.
     */
    private IncomeWayListBean mWithdrawWay;

    public static void startLiveWithdraw(Activity activity) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("live", true);
        activity.startActivity(intent);
    }

    private boolean isLiveWithdraw() {
        // Defaults to false, so a plain start of this activity counts as a normal withdrawal.
        boolean live = getIntent().getBooleanExtra("live", false);
        return live;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(filters);
    }

    @Override
    protected void initData() {
        mEtNum.post(() -> {
            mEtNum.requestFocus();
        });
    }

    @Override
    public String setCenterTitle() {
        return "提现";
    }


    @OnClick({R.id.bt_withdraw_account, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_withdraw_account:// 提现账户
                // Request code 100 must match the check in onActivityResult.
                IncomeWayListActivity.startChoose(this, true, false, 100);
                break;
            case R.id.tv_confirm:
                // 提交提现
                String money = mEtNum.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    DradetixUtils.toast("请输入金额");
                    return;
                }
                // Text that Double.parseDouble rejects, such as ".", leaves doubleUnit at 0 and
                // gets the zero-amount toast.
                double doubleUnit = 0;
                try {
                    doubleUnit = Double.parseDouble(money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (doubleUnit == 0) {
                    DradetixUtils.toast("提现金额必须大于0");
                    return;
                }
                // The amount is checked before the account, so an empty form reports the missing
                // amount first.
                if (mWithdrawWay == null) {
                    DradetixUtils.toast("请选择提现账户");
                    return;
                }

                // Unlike recharge in RechargeActivity, this sends the parsed double rather than
                // the typed text.
                requestWithdraw(doubleUnit);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                // The chosen account arrives as a Parcelable under the key "data".
                IncomeWayListBean bean = data.getParcelableExtra("data");
                mWithdrawWay = bean;
                String accountName = bean.getAccountName();
                String account = "";
                // Only the last four characters of the account name are shown. "6222001234" gives
                // "1234", so the button reads the type text followed by "( 1234 )"; names of four
                // characters or fewer appear whole.
                if (accountName.length() > 4) {
                    account = accountName.substring(accountName.length() - 4, accountName.length());
                } else {
                    account = accountName;
                }
                mCbWithdrawAccount.setRightText(String.format(Locale.getDefault(), "%s ( %s )", bean.getTypeText(), account));
            }
        }
    }

    private void requestWithdraw(double money) {
        // Built before the dialog opens, so the password callback can subscribe it. On success it
        // shows the server message and closes the screen.
        BaseHandleProgressSubscriber withdrawSubscriber = new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                DradetixUtils.toast(response.getMessage());
                finish();
            }
        };

        // The password dialog and the cashOut request run only when the activity was not started
        // through startLiveWithdraw.
        if (!isLiveWithdraw()) {
            new InputPwdDialog(new OnInputListener() {
                @Override
                public void onInputComplete(String pwd) {
                    // 提现
                    HttpRepository.getAccountRepository().cashOut(money, mWithdrawWay, pwd).subscribe(withdrawSubscriber);
                }
            }).showDialog();
        }
    }
}
