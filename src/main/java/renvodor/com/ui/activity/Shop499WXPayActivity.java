/*
 * Pays an existing order with WeChat. The amount extra is only displayed; the pay button asks the
 * presenter for signed pay parameters of the order id, and the success callback copies them into a
 * PayReq handed to PayLib. The loading indicator spans that request and is cleared by either
 * presenter callback. Payment outcomes then arrive on payResultListener, which closes the screen
 * only on success.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;

import renvodor.com.R;
import renvodor.com.entity.WxPayInfo;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.model.WXPayModel;
import renvodor.com.ui.presenter.GetCodePresenter;
import renvodor.com.ui.view.GetCodeView;

/**
 * 订单支付 of a 499 order: shows the amount ("Shop_ZJ") and pays order "Order_id" with WeChat, from the
 * pay parameters of publics/api.pay/getCode.
 */
public class Shop499WXPayActivity extends MyBaseActivity implements GetCodeView {

    TextView titleHead;
    TextView shop499QrddZfjg;

    private GetCodePresenter getCodePresenter;

    /**
     * Cancel and error only show a message and leave the screen open, so the user can press pay
     * again, which fetches fresh parameters.
     */
    private final IPayResultListener payResultListener = new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            showMessage("支付成功");
            finish();
        }

        @Override
        public void onPayCancel() {
            showMessage("支付取消");
        }

        @Override
        public void onPayError(String msg) {
            showMessage("支付失败");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop499_ddzf);
        ButterKnife.bind(this);
        titleHead.setText("订单支付");
        // The amount is shown as passed, prefixed with the yuan sign; it is never sent anywhere,
        // only the order id is.
        shop499QrddZfjg.setText("¥" + getIntent().getStringExtra("Shop_ZJ"));
        getCodePresenter = new GetCodePresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.shop499_qrdd_ljzf:
                // Cleared in GetCodeSeccuss or GetCodeFail.
                Startloading(this);
                getCodePresenter.GetCode(getIntent().getStringExtra("Order_id"));
                break;
        }
    }

    @Override
    public void GetCodeSeccuss(WXPayModel data) {
        // The indicator is stopped first so it is gone before the WeChat app takes over.
        Stoploading();
        WxPayInfo payInfo = data.getPayConfig();
        PayReq request = new PayReq();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.packageValue = payInfo.getPackagestr();
        request.nonceStr = payInfo.getNoncestr();
        // toPlainString never uses exponent notation, so a timestamp such as 1.6E9 is sent as
        // 1600000000.
        request.timeStamp = new BigDecimal(payInfo.getTimestamp()).toPlainString();
        request.sign = payInfo.getSign();
        PayLib.toWxPay(this, request, payResultListener);
    }

    @Override
    public void GetCodeFail(String msg) {
        Stoploading();
        showMessage(msg);
    }

    @Override
    public Context getcontext() {
        return this;
    }
}
