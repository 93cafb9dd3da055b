/*
 * Posts the balance-info request and hands the parsed BalanceInfoModel, or the error text, to a
 * GetBalanceInfoView.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.BalanceInfoModel;
import renvodor.com.ui.view.GetBalanceInfoView;

public class GetBalanceInfoPresenter implements OkGobackView {
    GetBalanceInfoView balanceInfoView;

    public GetBalanceInfoPresenter(GetBalanceInfoView balanceInfoView) {
        this.balanceInfoView = balanceInfoView;
    }

    private static String GetBalanceInfo_InterceName = "http://api-one.example/member/api.wallet/getBalanceInfo"; //余额接口地址

    public void GetBalanceInfo() {
        // The TypeToken names BalanceInfoModel itself, not a ResponseData wrapper, so Seccuss can
        // cast the response directly.
        Type type1 = new TypeToken<BalanceInfoModel>() {
        }.getType();
        // null is passed as the params, so this presenter adds no fields to the request.
        new NewRxJavaUtil(this, type1).Postdata_tohttp(GetBalanceInfo_InterceName, null);
    }

    @Override
    public void Seccuss(Object response) {
        balanceInfoView.GetBalanceInfoSeccuss((BalanceInfoModel) response);
    }

    @Override
    public void Fail(String error) {
        balanceInfoView.GetBalanceInfoFail(error);
    }

    @Override
    public Context getcontext() {
        return balanceInfoView.getcontext();
    }
}
