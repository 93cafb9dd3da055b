/*
 * Top-up screen: the user types an amount, picks a payment type through PayTypeDialog, and
 * confirming sends the amount and type to ApiManager.recharge. mType holds the chosen type; it
 * starts as "alipay" and decides both the request and how the response is used. For "wechat", the
 * response data is turned into a PayReq and handed to PayHelper, which reports back through
 * payResultListener. Any other type opens WebActivity with the response data. The screen closes on
 * payment success or when paySuccess is called.
 */
package com.dradetix.android.ui.activity.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.WxPayInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.dialog.PayTypeDialog;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;
import com.dradetix.paylib.PayHelper;
import com.dradetix.paylib.listener.PayResultListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : 充值
 * </pre>
 */
public class RechargeActivity extends TitleBarActivity {

    /**
     * Amount input. Its raw text, not the parsed number, is what gets sent to the server.
     */
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;

    @BindView(R.id.bt_recharge_style)
    CombinationButton cbRechargeType;

    /**
     * Payment type key. Whatever string PayTypeDialog returns is stored here, and onSuccess runs
     * the native payment path only when it equals "wechat".
     */
    String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // Posting defers the focus request until the view's queued work runs, after the view is
        // attached.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @Override
    protected void initView() {

        // LengthFilter caps the entry at 10 characters, and both filters run on every edit.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(filters);
        // This default must match the keys used in onSelect and onSuccess, and the label set next
        // must agree with it.
        mType = "alipay";
        cbRechargeType.setRightText("支付宝");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.tv_confirm, R.id.bt_recharge_style})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String strNum = mEtNum.getText().toString();
                if (TextUtils.isEmpty(strNum)) {
                    AppUtils.showToast("请输入金额");
                } else {
                    double money = 0;
                    try {
                        // A parse failure, for example "." on its own, leaves money at 0, so the
                        // user sees the same toast as for a zero amount.
                        money = Double.parseDouble(strNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only exactly zero is rejected here; for example "0.00" parses to 0.0 and is
                    // refused, while accepted input is sent as the original text.
                    if (money != 0) {
                        recharge(strNum, mType);
                    } else {
                        AppUtils.showToast("充值金额必须大于0");
                    }
                }

                break;
            case R.id.bt_recharge_style:
                PayTypeDialog payTypeDialog = new PayTypeDialog(this);
                payTypeDialog.setOnTypeSelectListener(new PayTypeDialog.OnTypeSelectListener() {
                    @Override
                    public void onSelect(String type) {
                        // mType is stored before the label switch, so a type other than the two
                        // listed still changes the request while the label keeps its previous
                        // text.
                        mType = type;
                        switch (type) {
                            case "alipay":
                                cbRechargeType.setRightText("支付宝");
                                break;
                            case "wechat":
                                cbRechargeType.setRightText("微信");
                                break;

                        }
                    }
                });
                payTypeDialog.showDialog();

                break;
        }
    }

    /**
     * The second parameter holds whichever type is passed; the only caller passes mType.
     */
    private void recharge(String strNum, String alipay) {
        ApiManager.getInstance().recharge(strNum, alipay)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // mType is read when the response arrives, not taken from the value passed
                        // to recharge.
                        if (mType.equals("wechat")) {
                            // When the data is null, nothing is launched and no feedback is shown.
                            if (baseResponse.getData() != null) {
                                Gson gson = new Gson();
                                // The untyped data object is round-tripped through JSON so its
                                // fields are mapped by name onto WxPayInfo, whatever its runtime
                                // class.
                                WxPayInfo wxPayInfo = gson.fromJson(gson.toJson(baseResponse.getData()), WxPayInfo.class);
                                PayReq req = new PayReq();
                                req.partnerId = wxPayInfo.getPartnerid();
                                req.prepayId = wxPayInfo.getPrepayid();
                                req.packageValue = wxPayInfo.getPackagestr();
                                req.nonceStr = wxPayInfo.getNoncestr();
                                // toPlainString avoids exponent notation; for example, a value
                                // read as 1.5E3 becomes "1500".
                                req.timeStamp = new BigDecimal(wxPayInfo.getTimestamp()).toPlainString();
                                req.sign = wxPayInfo.getSign();
                                PayHelper.pay(RechargeActivity.this, req, payResultListener);
                            }

                        } else {
                            // Every type other than "wechat" ends here, with the response data
                            // converted to a string for WebActivity.
                            WebActivity.start(8000, String.valueOf(baseResponse.getData()));
                        }
                    }
                });

    }


    /**
     * Each outcome hides the progress bar and shows a toast. Only success closes the screen, so
     * after a failure or cancel the user can retry.
     */
    PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onFailure(String errMsg) {
            hideProgressBar();
            AppUtils.showToast("充值失败");
        }

        @Override
        public void onCancel() {
            hideProgressBar();
            AppUtils.showToast("充值取消");
        }

        @Override
        public void onSuccess() {
            hideProgressBar();
            AppUtils.showToast("充值成功");
            finish();
        }
    };

    /**
     * Closes the screen without a toast, reaching the same end state as the listener's success
     * path.
     */
    public void paySuccess() {
        finish();
    }

    @Override
    public String setCenterTitle() {
        return "充值";
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImgRes(this);
    }

    /**
     * Both overloads show progress through ProgressBarHelper, bound to this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }

}
