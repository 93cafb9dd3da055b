/*
 * Logs into the shop service with the user name saved by LoginPresenter and reports a
 * LoginShopModel to a LoginShopView. GetShopLogin takes no arguments and reads that name from
 * SPUtils under the key LoginPresenter.Seccuss writes, so it should follow a successful login
 * there.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.LoginShopModel;
import renvodor.com.ui.view.LoginShopView;

public class LoginShopPreshenter implements OkGobackView {
    private static String LoginShop_InterceName = "http://partner.example/member/api.passport/login";
    public LoginShopView loginShopView;
    public LoginShopPreshenter(LoginShopView loginShopView){
        this.loginShopView=loginShopView;
    }
    public void GetShopLogin(){
        NewRxJavaUtil rxJavaUtil;
        String Name=SPUtils.getInstance().getString("login_user_name");
        // Bare model type, as with the other NewRxJavaUtil calls, so Seccuss casts directly to
        // LoginShopModel.
        Type type = new TypeToken<LoginShopModel>() {}.getType();
        HttpParams params=new HttpParams();
        params.put("mobile",Name,new boolean[0]);
        // The password field is a fixed literal, not user input; only the mobile value varies
        // between calls.
        params.put("password","YOUR_SHOP_PASSWORD",new boolean[0]);
        rxJavaUtil=new NewRxJavaUtil(this,type);
        rxJavaUtil.Postdata_tohttp(LoginShop_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {
        loginShopView.LoginShopSeccuss((LoginShopModel) o);
    }

    @Override
    public void Fail(String msg) {
        loginShopView.LoginShopFail(msg);
    }

    @Override
    public Context getcontext() {
        return loginShopView.getcontext();
    }
}
