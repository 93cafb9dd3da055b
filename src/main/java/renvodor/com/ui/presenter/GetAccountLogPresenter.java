/*
 * Posts a paged account-log query and returns the parsed AccountLogModel, or the error, to a
 * GetAccountLogView. The ifRefresh value from the call goes along with it. The method that builds
 * this request is named GetBalanceInfo. ifRefresh is kept in a field so both callbacks can echo
 * it, which means a newer call replaces the value an older pending call would report.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.app.Globle;
import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.AccountLogModel;
import renvodor.com.ui.view.GetAccountLogView;

public class GetAccountLogPresenter implements OkGobackView {
    GetAccountLogView accountLogView;

    public GetAccountLogPresenter(GetAccountLogView accountLogView) {
        this.accountLogView = accountLogView;
    }

    private static String GetAccountLog_InterceName = "http://api-one.example/member/api.wallet/getAccountLog";

    public void GetBalanceInfo(int page, String pull_type, String type, String ifRefresh) {
        this.ifRefresh = ifRefresh;
        Type type1 = new TypeToken<AccountLogModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("calendar", Globle.getTime(), new boolean[0]);
        // page is sent as an int under p, pull_type as pageType and type as searchType.
        params.put("p", page, new boolean[0]);
        params.put("pageType", pull_type, new boolean[0]);
        params.put("searchType", type, new boolean[0]);
        // page_size is fixed at "50" for every request.
        params.put("page_size", "50", new boolean[0]);
        new NewRxJavaUtil(this, type1).Postdata_tohttp(GetAccountLog_InterceName, params);
    }

    String ifRefresh;

    @Override
    public void Seccuss(Object response) {
        accountLogView.GetAccountLogSeccuss((AccountLogModel) response, ifRefresh);
    }

    @Override
    public void Fail(String error) {
        accountLogView.GetAccountLogFail(error, ifRefresh);
    }

    @Override
    public Context getcontext() {
        return accountLogView.getcontext();
    }
}
