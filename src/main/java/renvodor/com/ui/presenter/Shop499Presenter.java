/*
 * Requests a goods list with no parameters and passes the parsed Shop499SpModel to a Shop499View.
 * It uses NewRxJavaUtil with the bare model type, so Seccuss casts the callback object straight to
 * that model; Fail and getcontext simply delegate to the view.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.Shop499SpModel;
import renvodor.com.ui.view.Shop499View;

public class Shop499Presenter implements OkGobackView {
    private static String Shop499_InterceName = "http://partner.example/shop/api.Goods/getList";

    public Shop499View shop499View;

    public Shop499Presenter(Shop499View shop499View) {
        this.shop499View = shop499View;
    }

    public void GetShop499() {
        NewRxJavaUtil rxJavaUtil;

        Type type = new TypeToken<Shop499SpModel>() {
        }.getType();
        rxJavaUtil = new NewRxJavaUtil(this, type);
        // Null params, so no filter or page fields are sent from here.
        rxJavaUtil.Postdata_tohttp(Shop499_InterceName, null);
    }

    @Override
    public void Seccuss(Object o) {
        shop499View.Shop499Seccuss((Shop499SpModel) o);
    }

    @Override
    public void Fail(String msg) {
        shop499View.Shop499Fail(msg);
    }

    @Override
    public Context getcontext() {
        return shop499View.getcontext();
    }
}
