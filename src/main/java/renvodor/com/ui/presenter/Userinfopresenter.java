/*
 * Loads a user profile and passes the UserInfoBean to a UserinfoView. GetUserinfo posts with no
 * form fields, so the request carries no user identifier from this class; the helper then calls
 * back Seccuss or Fail.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.UserinfoView;

public class Userinfopresenter implements OkGobackView{

    private static String Userinfo_InterceName = "https://accounts.example/user/userinfo";

    public UserinfoView userinfoView;

    public Userinfopresenter(UserinfoView userinfoView) {
        this.userinfoView = userinfoView;
    }

    public void GetUserinfo() {
        RxJavaUtil<ResponseData<UserInfoBean>> rxJavaUtil;

        Type stype = new TypeToken<ResponseData<UserInfoBean>>() {
        }.getType();

        rxJavaUtil = new RxJavaUtil<>(this, stype);

        rxJavaUtil.Postdata_tohttp(Userinfo_InterceName, null);
    }

    @Override
    public void Seccuss(Object o) {
        // The object is cast to the inner UserInfoBean, not to the ResponseData<UserInfoBean>
        // given as the parse type.
        userinfoView.UserinfoSeccuss((UserInfoBean) o);
    }

    @Override
    public void Fail(String msg) {
        userinfoView.UserinfoFail(msg);
    }

    @Override
    public Context getcontext() {
        return userinfoView.getcontext();
    }
}
