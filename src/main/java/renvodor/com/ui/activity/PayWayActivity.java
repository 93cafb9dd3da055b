/*
 * Checkout screen where the user picks balance, Alipay or WeChat, and pay() sends the chosen
 * method string to either the certification or the shop payment endpoint. The "type" extra picks
 * the endpoint, and the selected button picks the method. Balance payments first pass through a
 * password dialog and finish as soon as the server succeeds. For Alipay and WeChat, the server's
 * reply is handed to PayLib, whose outcome comes back through payResultListener. The screen keeps
 * no state of its own beyond the Intent extras and the selected flags of the three
 * CombinationButtons. initView and onClick always leave exactly one of those buttons selected.
 * Successful shop payments close a goods-detail WebActivity and open the shop order page.
 */
package renvodor.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;

import java.math.BigDecimal;

import renvodor.com.interfaces.PayType;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.WxPayInfo;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.interfaces.OnInputListener;
import renvodor.com.ui.dialog.InputPwdDialog;

/**
 * 支付选择界面
 *
 */
public class PayWayActivity extends TitleBarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_balance)
    CombinationButton cbBalance;
    @BindView(R.id.cb_alipay)
    CombinationButton cbAlipay;
    @BindView(R.id.cb_wechat)
    CombinationButton cbWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Receives the result of the Alipay or WeChat SDK flow started in pay(). On success,
     * certification mode only reports RESULT_OK to the caller, while shop mode redirects to the
     * order page. Cancel and error just hide the progress and toast, leaving this screen open so
     * the user can try another method.
     */
    IPayResultListener payResultListener = new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            hideProgressBar();
            if (getType() == PayType.CERT) {
                setResult(Activity.RESULT_OK);
            } else {
                closeWebView();
                DradetixUtils.toast("支付成功");
                WebActivity.start(WebActivity.WEB_SHOP_ORDER, "");
            }

            finish();
        }

        @Override
        public void onPayCancel() {
            hideProgressBar();
            DradetixUtils.toast("支付取消");
        }

        @Override
        public void onPayError(String message) {
            hideProgressBar();
            DradetixUtils.toast("支付失败");
        }
    };

    /**
     * AppManager returns the running WebActivity instance, if any. It is finished only while it
     * shows goods detail, so after paying, the back stack does not lead back to the goods page.
     */
    private void closeWebView(){
        WebActivity webActivity = (WebActivity) AppManager.getAppManager().findActivity(WebActivity.class);
        if(webActivity != null && webActivity.getWebAction()== WebActivity.WEB_SHOP_GOODS_DETAIL){
            webActivity.finish();
        }
    }

    /**
     * 启动支付选择界面
     *
     * @param activity Activity实体
     * @param type     - 1:实名认证费用支付；2:商城购物费用支付
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Shop-order entry. Of its arguments, the order number, price and discount number go into
     * extras, and pay() later forwards them to payOrder.
     */
    public static void start(Activity activity, int type,String orderNum,String price,String discountNum,String addressId) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("out_trade_code",orderNum);
        intent.putExtra("money",price);
        intent.putExtra("discountNum",discountNum);
        DradetixUtils.startActivity(intent);
    }

    /**
     * 启动支付选择界面
     *
     * @param activity    Activity实体
     * @param type        - 1:实名认证费用支付；2:商城购物费用支付
     * @param requestCode 请求码
     */
    public static void startForResult(Activity activity, int type, int requestCode, String money) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Returns 0 when the extra is missing. A type matching neither PayType.CERT nor PayType.SHOP
     * leaves payWayType empty and makes pay() send nothing.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    private String getMoney() {
        return getIntent().getStringExtra("money");
    }

    private String getTradeCode(){return getIntent().getStringExtra("out_trade_code"); }

    private String getDiscountNum(){return getIntent().getStringExtra("discountNum");}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_pay_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Balance is the default method, and the pay button's label always names the currently
        // selected method with the amount.
        cbBalance.setSelected(true);
        cbAlipay.setSelected(false);
        cbWechat.setSelected(false);
        //默认显示余额支付
        tvPay.setText("余额支付￥" + getMoney());
        tvMoney.setText("￥" + getMoney());
    }

    @Override
    public String setCenterTitle() {
        return "收银台";
    }

    /**
     * The three method buttons behave as a radio group: each click selects one, clears the other
     * two and relabels the pay button. tv_pay reads whichever button is selected at that moment.
     */
    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wechat, R.id.tv_pay})
    public void onClick(View view) {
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
                //支付时，支付方式字段动态改变，如账户余额对应的是balance，支付宝对应的是alipay_pay ，微信对应的是wechatPay
                //1:实名认证支付   2:商城支付
                String payWayType = "";
                if (cbBalance.isSelected()) {
                    if (getType() == PayType.CERT) {
                        payWayType = "balance";
                    } else if (getType() == PayType.SHOP) {
                        payWayType = "balance_pay";
                    }
                } else if (cbAlipay.isSelected()) {
                    if (getType() == PayType.CERT) {
                        payWayType = "alipay";
                    } else if (getType() == PayType.SHOP) {
                        payWayType = "alipay_pay";
                    }
                } else if (cbWechat.isSelected()) {
                    if (getType() == PayType.CERT) {
                        payWayType = "wechatPay";
                    } else if (getType() == PayType.SHOP) {
                        payWayType = "wechat_pay";
                    }
                }

                if (payWayType.equals("balance") || payWayType.equals("balance_pay")) {//余额支付需要先输入密码
                    // A copy is needed because payWayType is reassigned above, and only an
                    // effectively final local can be captured by the anonymous listener.
                    String finalPayWayType = payWayType;
                    // pay() runs only once the dialog reports a finished password, so closing the
                    // dialog without input sends no request.
                    new InputPwdDialog(new OnInputListener() {
                        @Override
                        public void onInputComplete(String password) {
                            pay(finalPayWayType, password);
                        }
                    }).showDialog();
                } else {//直接调起支付宝或微信支付
                    // Third-party methods need no password, so an empty string is sent in its
                    // place.
                    pay(payWayType, "");
                }

                break;
        }
    }

    /**
     * 支付请求
     *
     * @param payWayType 支付方式
     * @param password   支付密码  如果是余额支付需要输入 否则为空
     */
    private void pay(String payWayType, String password) {
        // Stays null for an unknown type, and the null check below then skips the request
        // entirely.
        Observable<BaseResponse<Object>> observable = null;
        if (getType() == PayType.CERT) {//实名认证支付
            observable = HttpRepository.getCertificationRepository().certificationPay(payWayType, password);
        } else if (getType() == PayType.SHOP) {//商城支付
            observable = HttpRepository.getShopRepository().payOrder(getTradeCode(), payWayType,password,getDiscountNum());
        }

        if(observable!=null){
            observable.subscribe(new BaseHandleProgressSubscriber<BaseResponse<Object>>(PayWayActivity.this, this) {
                @Override
                protected void onSuccess(BaseResponse<Object> response) {
                    // The branch is chosen by the method string captured at call time, not by
                    // re-reading the buttons, so the user changing the selection during the
                    // request does not matter.
                    if (payWayType.equals("balance") || payWayType.equals("balance_pay")) {//余额支付

                        // Balance payments complete on the server, so success finishes right away.
                        // RESULT_OK is set in both flows, but only balance_pay also performs the
                        // shop redirect.
                        setResult(Activity.RESULT_OK);
                        if (payWayType.equals("balance_pay")) {//商城余额支付
                            closeWebView();
                            DradetixUtils.toast("支付成功");
                            WebActivity.start(WebActivity.WEB_SHOP_ORDER, "");
                        }

                        finish();
                    } else if (payWayType.equals("alipay") || payWayType.equals("alipay_pay")) {//支付宝支付
                        // Alipay needs the order string from the reply's data. Any other data type
                        // is silently ignored and no SDK call is made.
                        if (response.getData() instanceof String) {
                            PayLib.toAlipay(PayWayActivity.this, (String) response.getData(), payResultListener);
                        }
                    } else if (payWayType.equals("wechatPay") || payWayType.equals("wechat_pay")) {//微信支付
                        // Gson gives a field declared as Object a generic map structure, so the
                        // data is serialized back to JSON and parsed again as WxPayInfo to get
                        // typed getters.
                        if (response.getData() != null) {
                            //将返回的数据转化为相应的bean类
                            Gson gson = new Gson();
                            String json = gson.toJson(response.getData());
                            WxPayInfo wxPayInfo = gson.fromJson(json, WxPayInfo.class);
                            PayReq request = new PayReq();
                            request.partnerId = wxPayInfo.getPartnerid();
                            request.prepayId = wxPayInfo.getPrepayid();
                            request.packageValue = wxPayInfo.getPackagestr();
                            request.nonceStr = wxPayInfo.getNoncestr();
                            // Passing through BigDecimal gives plain digits even if the timestamp
                            // came back in exponent form. For example, 1.6E9 becomes "1600000000".
                            request.timeStamp = (new BigDecimal(wxPayInfo.getTimestamp()).toPlainString());
                            request.sign = wxPayInfo.getSign();
                            PayLib.toWxPay(PayWayActivity.this, request, payResultListener);
                        }
                    }
                }
            });
        }

    }


}
