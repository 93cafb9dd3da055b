/*
 * Signs in with a login name and password, remembers both on success and passes the resulting
 * AuthBean to a LoginView. GetLogin keeps the credentials in fields because the network callback
 * receives only the parsed object, and Seccuss needs them to write to SPUtils. LoginShopPreshenter
 * later reads the saved name, so a successful login here must come first.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.LoginView;

public class LoginPresenter implements OkGobackView {

    private static String Login_InterceName = "https://accounts.example/auth/login";

    public String name1;
    public String password1;
    public LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }


    @Override
    public Context getcontext() {
        return loginView.getcontext();
    }

    public void GetLogin(String name1, String password1) {
        RxJavaUtil<ResponseData<AuthBean>> rxJavaUtil;

        Type stype = new TypeToken<ResponseData<AuthBean>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("login", name1, new boolean[0]);
        params.put("password", password1, new boolean[0]);
        // Stored before the request is sent so that Seccuss can persist exactly the values that
        // were submitted; a second call before the first reply overwrites them.
        this.name1 = name1;
        this.password1 = password1;
        rxJavaUtil = new RxJavaUtil<>(this, stype);
        rxJavaUtil.Postdata_tohttp(Login_InterceName, params);
    }

    @Override
    public void Seccuss(Object o) {
        AuthBean authBean = (AuthBean) o;

        //记住用户名字
        SPUtils.getInstance().saveString("login_user_name", name1);
        //记住用户密码
        SPUtils.getInstance().saveString("LOGIN_USER_password", password1);

        loginView.LoginSeccuss(authBean);
    }

    @Override
    public void Fail(String msg) {
        loginView.LoginFail(msg);
    }

}
