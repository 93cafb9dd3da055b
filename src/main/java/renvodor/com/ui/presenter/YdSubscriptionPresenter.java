/*
 * Posts a number and a pay password through RxJavaUtil, passing itself as the OkGobackView, and
 * forwards the string list or the failure text to a YdSubscriptionView. The reply type built with
 * TypeToken and the cast in Seccuss must describe the same payload. getcontext borrows the context
 * from the view.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.YdSubscriptionView;

public class YdSubscriptionPresenter implements OkGobackView{

    public YdSubscriptionView ydSubscriptionView;

    /** 预定认购 */
    private static String YDRG_InterceName = "https://member.app.example/Exchange/ydSubscription";

    public YdSubscriptionPresenter(YdSubscriptionView ydSubscriptionView) {
        this.ydSubscriptionView = ydSubscriptionView;
    }

    public void GetYDRG(String num, String pass) {
        // TypeToken keeps the generic arguments that erasure would drop, so the reply is read as
        // ResponseData holding a list of strings.
        Type type = new TypeToken<ResponseData<ArrayList<String>>>() {}.getType();
        HttpParams params = new HttpParams();
        // The empty boolean array leaves the HttpParams replace flag at its default.
        params.put("from_num",num,new boolean[0]);
        params.put("pay_password",pass,new boolean[0]);
        new RxJavaUtil(this, type).Postdata_tohttp(YDRG_InterceName, params);
    }

    @Override
    public void Seccuss(Object data) {
        // This unchecked cast matches the ArrayList<String> named in the TypeToken above.
        ArrayList<String> s = (ArrayList<String>) data;
        ydSubscriptionView.YdSubscriptionSeccuss(s);
    }

    @Override
    public void Fail(String result) {
        ydSubscriptionView.YdSubscriptionFail(result);
    }

    @Override
    public Context getcontext() {
        // The view must be set, since the constructor stores it without a null check.
        return ydSubscriptionView.getcontext();
    }


}
