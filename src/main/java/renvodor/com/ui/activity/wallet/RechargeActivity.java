/*
 * Lets the user enter an amount, pick a payment type through ChoosePayTypeDialog and start a
 * top-up through HttpRepository's account repository. initView sets the default type "alipay" and
 * its label, and onClick checks the typed text before recharge sends it. On success, the "wechat"
 * type builds a PayReq for PayLib, whose outcome comes back to payResultListener; any other type
 * opens WebActivity with the response data. mType is the shared state: the dialog writes it, and
 * both the request and the success branch read it.
 */
package renvodor.com.ui.activity.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.CombinationButton;
import renvodor.dradetix.baseproject.widget.EditTextWithDel;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.WxPayInfo;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.dialog.ChoosePayTypeDialog;
import renvodor.com.ui.widget.filter.NumberScaleFilter;

public class RechargeActivity extends TitleBarActivity {

    @BindView(R.id.bt_recharge_style)
    CombinationButton cbRechargeType;
    @BindView(R.id.et_num)
    EditTextWithDel   mEtNum;
    /**
     * Payment type key sent to the server. Only "alipay" and "wechat" get a label in onClick, and
     * recharge's success handler treats every value other than "wechat" the same way.
     */
    String            mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // Focus is requested in a posted runnable, so it runs on a later turn of the main thread's
        // message queue, once the view is attached.
        mEtNum.post(() -> {
            mEtNum.requestFocus();
        });
    }

    @Override
    protected void initView() {
        // Filters run in array order, so NumberScaleFilter sees each edit before the 10-character
        // LengthFilter caps the total.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(filters);
        // This default must match the label set on the next line, because onClick only rewrites
        // the type and its label together when the dialog reports a choice.
        mType = "alipay";
        cbRechargeType.setRightText("支付宝");
    }

    @Override
    public String setCenterTitle() {
        return "充值";
    }

    @OnClick({R.id.bt_recharge_style, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_style:// 充值方式
                ChoosePayTypeDialog chooseStyleDialog = new ChoosePayTypeDialog(this);
                // The callback stores whatever type the dialog reports. A value other than
                // "alipay" or "wechat" still updates mType but leaves the label unchanged.
                chooseStyleDialog.setDialogClickListener(type -> {
                    mType = type;
                    switch (mType) {
                        case "alipay":
                            cbRechargeType.setRightText("支付宝");
                            break;
                        case "wechat":
                            cbRechargeType.setRightText("微信");
                            break;
                    }
                });
                chooseStyleDialog.showDialog();
                break;
            case R.id.tv_confirm:
                String money = mEtNum.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    DradetixUtils.toast("请输入金额");
                    return;
                }
                // Text that Double.parseDouble rejects, such as ".", is only logged. doubleUnit
                // then stays at 0, so it gets the same zero-amount toast as "0.00".
                double doubleUnit = 0;
                try {
                    doubleUnit = Double.parseDouble(money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (doubleUnit == 0) {
                    DradetixUtils.toast("充值金额必须大于0");
                    return;
                }
                // The raw text is sent, not the parsed double, so "12.50" reaches the server
                // exactly as typed.
                recharge(money, mType);
                break;
        }
    }


    /**
     * Receives the outcome of PayLib.toWxPay. Every callback hides the progress indicator, and
     * only success closes the screen, so after a cancel or an error the form stays open for
     * another try.
     */
    IPayResultListener payResultListener = new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            hideProgressBar();
            DradetixUtils.toast("充值成功");
            finish();
        }

        @Override
        public void onPayCancel() {
            hideProgressBar();
            DradetixUtils.toast("充值取消");
        }

        @Override
        public void onPayError(String errorStr) {
            hideProgressBar();
            DradetixUtils.toast("充值失败");
        }
    };

    /**
     * Closes the screen directly, without the toast that onPaySuccess shows.
     */
    public void paySuccess() {
        finish();
    }

    private void recharge(String money, String type) {

        HttpRepository.getAccountRepository().recharge(money, type).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {

            @Override
            protected void onSuccess(BaseResponse response) {
                if (mType.equals("wechat")) {
                    // For "wechat" the response data must carry the PayReq fields; when data is
                    // null nothing further happens and the screen stays open.
                    if (response.getData() != null) {

                        Gson gson = new Gson();
                        // The untyped data object is written to JSON and read back, so Gson's
                        // field mapping turns it into a WxPayInfo.
                        WxPayInfo data = gson.fromJson(gson.toJson(response.getData()), WxPayInfo.class);

                        PayReq payReq = new PayReq();
                        payReq.partnerId = data.getPartnerid();
                        payReq.prepayId = data.getPrepayid();
                        payReq.packageValue = data.getPackagestr();
                        payReq.nonceStr = data.getNoncestr();
                        // toPlainString writes the timestamp without an exponent, so a value such
                        // as 1.5E9 becomes "1500000000".
                        payReq.timeStamp = new BigDecimal(data.getTimestamp()).toPlainString();
                        payReq.sign = data.getSign();

                        PayLib.toWxPay(RechargeActivity.this, payReq, payResultListener);
                    }
                } else {
                    // String.valueOf hands the text form of the data object to WebActivity in
                    // WEB_ALI_WEB_PAY mode.
                    WebActivity.start(WebActivity.WEB_ALI_WEB_PAY, String.valueOf(response.getData()));
                }
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
