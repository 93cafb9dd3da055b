/*
 * Cashier screen where the user picks balance, Alipay or WeChat and then submits a payment. The
 * launching intent's "type" extra selects the flow. Type 1 calls the balance pay API and type 2
 * calls the recharge pay API with the trade code and discount extras, and each flow uses its own
 * pay-type strings. Clicking an option keeps exactly one option selected and relabels the pay
 * button. The pay button turns that selection and the type into a pay-type string, asks for a pay
 * password for balance payments, and calls pay(). For third-party methods the server response goes
 * to PayManager, and the outcome comes back through payResultListener.
 */
package com.dradetix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.listener.PasswordHelper;
import com.dradetix.android.listener.PayPasswordListener;
import com.dradetix.android.entity.WxPayInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.dialog.ExchangeDialog;
import com.dradetix.baseproject.manager.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.paylib.PayManager;
import com.dradetix.paylib.listener.PayResultListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;

import java.math.BigDecimal;

import renvodor.com.R;

public class PayWayActivity extends TitleBarActivity {
    
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * The selected state of these three buttons is the only record of the chosen pay method;
     * onClick keeps exactly one of them selected and the pay click reads it back.
     */
    @BindView(R.id.cb_balance)
    CombinationButton cbBalance;
    @BindView(R.id.cb_alipay)
    CombinationButton cbAlipay;
    @BindView(R.id.cb_wechat)
    CombinationButton cbWechat;
    /**
     * tvPay both shows the method and amount and starts the payment when clicked.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_pay_way;
    }
    
    @Override
    protected void initView() {
        // Balance is the default choice, and the label is set to match it, so a pay click right
        // away reads a consistent selection.
        cbBalance.setSelected(true);
        cbAlipay.setSelected(false);
        cbWechat.setSelected(false);
        tvPay.setText("余额支付￥" + getMoney());
        tvMoney.setText("￥" + getMoney());
    }
    
    @Override
    protected void initData() {
    
    }
    
    /**
     * Only the six-argument start puts out_trade_code and discountNum in the intent, and only the
     * type 2 branch of pay() reads them.
     */
    private String getTradeCode() {
        return getIntent().getStringExtra("out_trade_code");
    }
    
    /**
     * The six-argument start and startForResult set money; the two-argument start does not.
     */
    private String getMoney() {
        return getIntent().getStringExtra("money");
    }
    
    private String getDiscountNum() {
        return getIntent().getStringExtra("discountNum");
    }
    
    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wechat, R.id.tv_pay})
    public void onClick(View view) {
        // Option clicks only move the selection and relabel the button; nothing is sent until
        // tv_pay is clicked.
        switch (view.getId()) {
            case R.id.cb_balance:
                cbBalance.setSelected(true);
                cbAlipay.setSelected(false);
                cbWechat.setSelected(false);
                tvPay.setText("余额支付￥" + getMoney());
                break;
            case R.id.cb_alipay:
                cbBalance.setSelected(false);
                cbAlipay.setSelected(true);
                cbWechat.setSelected(false);
                tvPay.setText("支付宝支付￥" + getMoney());
                break;
            case R.id.cb_wechat:
                cbBalance.setSelected(false);
                cbAlipay.setSelected(false);
                cbWechat.setSelected(true);
                tvPay.setText("微信支付￥" + getMoney());
                break;
            case R.id.tv_pay:
                // payType stays empty when the type extra is neither 1 nor 2; pay() then builds no
                // request, so the click has no effect.
                String payType = "";
                if (cbBalance.isSelected()) {
                    if (getType() == 1) {
                        payType = "balance";
                    } else if (getType() == 2) {
                        payType = "balance_pay";
                    }
                } else if (cbAlipay.isSelected()) {
                    if (getType() == 1) {
                        payType = "alipay";
                    } else if (getType() == 2) {
                        payType = "alipay_pay";
                    }
                } else if (cbWechat.isSelected()) {
                    if (getType() == 1) {
                        payType = "wechatPay";
                    } else if (getType() == 2) {
                        payType = "wechat_pay";
                    }
                }
                // Balance payments ask for the pay password first
                if (payType.equals("balance") || payType.equals("balance_pay")) {
                    // Copied into an effectively final local so the anonymous password listener
                    // can capture it.
                    String finalPayType = payType;
                    new ExchangeDialog(new PayPasswordListener() {
                        @Override
                        public void onCancel(String message) {
                            PasswordHelper.dismiss(this, message);
                        }
                        
                        @Override
                        public void onConfirm(String pwd) {
                            pay(finalPayType, pwd);
                        }
                    }).showDialog();
                    // Returning skips the direct pay call below, so a balance payment is only sent
                    // from onConfirm with the entered password.
                    return;
                }
                // Alipay and WeChat payments take no password, so an empty one is sent.
                pay(payType, "");
                break;
        }
    }
    
    /**
     * Chooses the endpoint by type. Type 1 sends payType and the password to the balance API. Type
     * 2 also sends the trade code and discount count to the recharge API. For any other type the
     * observable stays null and no request is made. The success handler branches on payType to
     * decide what the response data means.
     */
    private void pay(String payType, String pwd) {
        Observable<BaseResponse<Object>> observable = null;
        if (getType() == 1) {
            observable = ApiManager.balance().pay(payType, pwd);
        } else if (getType() == 2) {
            observable = ApiManager.recharge().pay(getTradeCode(), payType, pwd, getDiscountNum());
        }
        if (observable != null) {
            observable.subscribe(new ApiObserver<BaseResponse<Object>>(this, this) {
                @Override
                protected void onSuccess(BaseResponse<Object> response) {
                    // Balance payments are settled by the server, so a success response completes
                    // the payment with no SDK step; RESULT_OK reaches a caller that used
                    // startForResult.
                    if (payType.equals("balance") || payType.equals("balance_pay")) {
                        setResult(Activity.RESULT_OK);
                        // Only the type 2 balance payment closes the web page, shows a toast and
                        // opens a web page; type 1 just returns to the caller.
                        if (payType.equals("balance_pay")) {
                            closeWebView();
                            AppUtils.showToast("支付成功");
                            WebActivity.start(2004, "");
                        }
                        finish();
                    } else if (payType.equals("alipay") || payType.equals("alipay_pay")) {
                        // For Alipay the response data must be the order string; any other data
                        // type is ignored with no message to the user.
                        if (response.getData() instanceof String) {
                            PayManager.payAlipay(PayWayActivity.this, (String) response.getData(), payResultListener);
                        }
                    } else if (payType.equals("wechatPay") || payType.equals("wechat_pay")) {
                        if (response.getData() != null) {
                            Gson gson = new Gson();
                            // The data is typed Object, so it is written back to JSON and parsed
                            // as WxPayInfo to get typed getters.
                            WxPayInfo wxPayInfo = gson.fromJson(gson.toJson(response.getData()), WxPayInfo.class);
                            PayReq request = new PayReq();
                            request.partnerId = wxPayInfo.getPartnerid();
                            request.prepayId = wxPayInfo.getPrepayid();
                            request.packageValue = wxPayInfo.getPackagestr();
                            request.nonceStr = wxPayInfo.getNoncestr();
                            // toPlainString keeps the timestamp free of exponent notation, e.g.
                            // 1.5E9 becomes "1500000000".
                            request.timeStamp = new BigDecimal(wxPayInfo.getTimestamp()).toPlainString();
                            request.sign = wxPayInfo.getSign();
                            // The payment outcome arrives later through payResultListener.
                            PayManager.payWechat(PayWayActivity.this, request, payResultListener);
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Receives the outcome of the Alipay and WeChat payments started in pay(), and each callback
     * hides the progress bar first. On success, type 1 only reports RESULT_OK to the caller. Any
     * other type closes the matching web page, shows a toast and opens a web page with action
     * 2004, as the type 2 balance path does. Both cases then finish.
     */
    PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onSuccess() {
            hideProgressBar();
            if (getType() == 1) {
                setResult(Activity.RESULT_OK);
            } else {
                closeWebView();
                AppUtils.showToast("支付成功");
                WebActivity.start(2004, "");
            }
            finish();
        }
        
        @Override
        public void onFail(String error) {
            hideProgressBar();
            // On failure or cancel the screen stays open, so the user can pick another method and
            // pay again.
            AppUtils.showToast("充值失败");
        }
        
        @Override
        public void onCancel() {
            hideProgressBar();
            AppUtils.showToast("充值取消");
        }
    };
    
    /**
     * Finds a running WebActivity through AppManager and finishes it only when its web action is
     * 2000; if none is found or it shows another action, nothing happens.
     */
    private void closeWebView() {
        WebActivity webActivity = (WebActivity) AppManager.getInstance().findActivity(WebActivity.class);
        if (webActivity != null && webActivity.getWebAction() == 2000) {
            webActivity.finish();
        }
    }
    
    @Override
    public String setCenterTitle() {
        return "收银台";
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
     * Puts only the type in the intent, so the money label has no amount extra to read and the
     * trade code and discount stay unset.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }
    
    public static void start(Activity activity, int type, String out_trade_code, String money, String discountNum, String service_supplier_id) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("out_trade_code", out_trade_code);
        intent.putExtra("money", money);
        intent.putExtra("discountNum", discountNum);
        ActivityUtils.startActivity(intent);
    }
    
    /**
     * Starts the screen under reqCode, so the caller's onActivityResult sees RESULT_OK after a
     * successful balance payment or, for type 1, a successful third-party payment.
     */
    public static void startForResult(Activity activity, int type, int reqCode, String money) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        activity.startActivityForResult(intent, reqCode);
    }
    
    /**
     * Defaults to 0 when the extra is missing; 0 matches neither flow, so no payment can be sent.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }
    
    /**
     * Both progress overloads show the bar through ProgressBarHelper for this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }
    
    @Override
    public void showProgressBar(String loadingText) {
        ProgressBarHelper.show(this, loadingText);
    }
}
