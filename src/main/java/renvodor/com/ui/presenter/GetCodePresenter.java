/*
 * Requests payment data for an order and passes the resulting WXPayModel, with its payConfig, or
 * the error text to a GetCodeView.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.WXPayModel;
import renvodor.com.ui.view.GetCodeView;

public class GetCodePresenter implements OkGobackView {
    GetCodeView getCodeView;

    public GetCodePresenter(GetCodeView getCodeView) {
        this.getCodeView = getCodeView;
    }

    private static String GETCODE_InterceName = "http://api-one.example/publics/api.pay/getCode";

    public void GetCode(String order_id) {
        Type type1 = new TypeToken<WXPayModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("order_id", order_id, new boolean[0]);
        // Only order_id varies; pay_code, _from and payType are fixed at "appWeixinPay", "shop"
        // and "order" on every call.
        params.put("pay_code", "appWeixinPay", new boolean[0]);
        params.put("_from", "shop", new boolean[0]);
        params.put("payType", "order", new boolean[0]);  //order ：订单支付
        new NewRxJavaUtil(this, type1).Postdata_tohttp(GETCODE_InterceName, params);
    }

    @Override
    public void Seccuss(Object response) {
        // The cast matches the WXPayModel TypeToken used for parsing.
        getCodeView.GetCodeSeccuss((WXPayModel) response);
    }

    @Override
    public void Fail(String error) {
        getCodeView.GetCodeFail(error);
    }

    @Override
    public Context getcontext() {
        return getCodeView.getcontext();
    }
}
