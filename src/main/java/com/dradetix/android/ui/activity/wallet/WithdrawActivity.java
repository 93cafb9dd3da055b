/*
 * Withdrawal screen: the user enters an amount and picks a payout account from
 * IncomeWayListActivity. The chosen account comes back through onActivityResult with request code
 * 100 and is kept in mWithdrawWay. Confirming checks the amount and the account. requestWithdraw
 * then shows ExchangeDialog to collect a verification code and submits amount, account and code
 * through ApiManager.withdraw. The "live" extra, set only by startLiveWithdraw, is read by
 * isLiveWithdraw and decides whether that dialog appears.
 */
package com.dradetix.android.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.verify.VerifyCallback;
import com.dradetix.android.verify.VerifyCodeHelper;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.dialog.ExchangeDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;

import java.util.Locale;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : 提现
 * </pre>
 */
public class WithdrawActivity extends TitleBarActivity {

    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;
    @BindView(R.id.bt_withdraw_account)
    CombinationButton mCbWithdrawAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        // LengthFilter limits the entry to 10 characters.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(filters);
    }

    @Override
    protected void initData() {
        // post asks for focus once the view's queued work runs, after attachment.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the chooser launched with code 100 is accepted;
        // anything else keeps the previous choice.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) {
            return;
        }
        mWithdrawWay = data.getParcelableExtra("data");
        String showNum = mWithdrawWay.getAccountName();
        // Only the last four characters are shown; for example, "6222001234" becomes "1234". Names
        // of four or fewer characters stay whole.
        if (showNum.length() > 4) {
            showNum = showNum.substring(showNum.length() - 4, showNum.length());
        }
        // Produces the type text followed by the tail; for example, a tail of "1234" gives "<type>
        // ( 1234 )".
        mCbWithdrawAccount.setRightText(String.format(Locale.getDefault(), "%s ( %s )",
                mWithdrawWay.getTypeText(), showNum));
    }

    /**
     * Null until an account is returned; confirm will not proceed while it is null.
     */
    private IncomeWayListBean mWithdrawWay;

    @OnClick({R.id.tv_confirm, R.id.bt_withdraw_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_withdraw_account:
                // 100 must match the request code checked in onActivityResult.
                IncomeWayListActivity.startChoose(this, true, false, 100);
                break;
            case R.id.tv_confirm:
                String strNum = mEtNum.getText().toString();
                if (TextUtils.isEmpty(strNum)) {
                    AppUtils.showToast("请输入金额");
                } else {
                    double money = 0;
                    try {
                        // Unparseable text leaves money at 0, so the user gets the zero-amount
                        // toast.
                        money = Double.parseDouble(strNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The amount is checked before the account, so the account toast appears only
                    // for a non-zero amount.
                    if (money == 0) {
                        AppUtils.showToast("提现金额必须大于0");
                    } else {
                        if (mWithdrawWay != null) {
                            // The parsed double is passed on, not the typed text.
                            requestWithdraw(money);
                        } else {
                            AppUtils.showToast("请选择提现账户");
                        }
                    }
                }
                break;
        }
    }

    private void requestWithdraw(final double money) {
        // Built before the dialog so the confirm callback can subscribe it. On success it shows
        // the server's message and closes the screen.
        ApiObserver<BaseResponse> callback = new ApiObserver<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                AppUtils.showToast(baseResponse.getMessage());
                finish();
            }
        };
        // The dialog and the request run only when the "live" extra is absent or false.
        if (!isLiveWithdraw()) {
            new ExchangeDialog(new VerifyCallback() {
                @Override
                public void onSendCode(String phone) {
                    // Here this is the VerifyCallback instance, not the activity.
                    VerifyCodeHelper.sendCode(this, phone);
                }

                @Override
                public void onConfirm(String verifyCode) {
                    // Submits the amount, the chosen account and the code the user entered in the
                    // dialog.
                    ApiManager.getInstance().withdraw(money, mWithdrawWay, verifyCode).subscribe(callback);
                }
            }).showDialog();
        }

    }

    private boolean isLiveWithdraw() {
        // Defaults to false when the extra is missing, as with a plain launch.
        return getIntent().getBooleanExtra("live", false);
    }

    /**
     * 启动直播间提现
     */
    public static void startLiveWithdraw(Activity activity) {
        // Only this launcher sets "live" to true.
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("live", true);
        activity.startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return "提现";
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
