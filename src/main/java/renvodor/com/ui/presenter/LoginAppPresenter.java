/*
 * Exchanges an access token for a login on the shop platform and reports the LoginPlatformResponse
 * to a LoginAppView. Unlike most of these presenters, it sends custom headers, using
 * OKGO_http_post with both form params and an HttpHeaders object.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.LoginAppView;

public class LoginAppPresenter implements OkGobackView {
    private static String LoginApp_InterceName = "https://accounts.example/auth/loginApp";
    public LoginAppView loginAppView;
    public LoginAppPresenter(LoginAppView loginAppView){
        this.loginAppView=loginAppView;
    }
    /**
     * Expects a non-null AuthBean with its access token set, such as the one LoginPresenter passes
     * to its view after a successful login.
     */
    public void GetLoginApp(AuthBean authBean){
        RxJavaUtil<ResponseData<LoginPlatformResponse>> rxJavaUtil;
        Type stype = new TypeToken<ResponseData<LoginPlatformResponse>>(){}.getType();
        HttpParams params=new HttpParams();
        // The platform field is fixed to the literal shop, and the caller cannot choose it.
        params.put("platform","shop",new boolean[0]);

        HttpHeaders httpHeaders=new HttpHeaders();
        httpHeaders.put("token",authBean.getAccess_token());

        rxJavaUtil=new RxJavaUtil<>(this,stype);

        rxJavaUtil.OKGO_http_post(LoginApp_InterceName,params,httpHeaders);
    }
    @Override
    public void Seccuss(Object o) {
        loginAppView.loginAppSeccuss((LoginPlatformResponse) o);
    }

    @Override
    public void Fail(String msg) {
        loginAppView.loginAppFail(msg);
    }

    @Override
    public Context getcontext() {
        return loginAppView.getcontext();
    }
}
