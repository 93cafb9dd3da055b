/*
 * Posts an order action, made of an order id and a type, and reports the outcome to an ActionView.
 * Action stores the type in a field before sending, and Seccuss reads it back to choose the
 * success message. That field is shared state between a request and its callback.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.NewShopBaseModel;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.view.ActionView;

public class ActionPresenter implements OkGobackView {

    public ActionView actionView;
    String TYPE;

    public ActionPresenter(ActionView actionView) {
        this.actionView = actionView;
    }

    private static String Action_InterceName = "http://api-one.example/shop/api.order/action";

    public void Action(String order_id, String type) {
        this.TYPE = type;
        // Only the shared base response is parsed; the success path reads no field from it.
        Type type1 = new TypeToken<NewShopBaseModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("order_id", order_id, new boolean[0]);
        params.put("type", type, new boolean[0]);
        new NewRxJavaUtil(this, type1).Postdata_tohttp(Action_InterceName, params);
    }


    @Override
    public void Seccuss(Object response) {
        // Only "del" and "cancel" produce a success message; for any other type the view gets no
        // callback on success.
        if ("del".equals(TYPE)) {
            actionView.ActionSeccuss("删除成功");
        } else if ("cancel".equals(TYPE)) {
            actionView.ActionSeccuss("取消成功");
        }

    }

    @Override
    public void Fail(String error) {
        actionView.ActionFail(error);
    }

    @Override
    public Context getcontext() {
        return actionView.getcontext();
    }
}
