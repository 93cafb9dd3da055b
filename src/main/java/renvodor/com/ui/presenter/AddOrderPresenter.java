/*
 * Places an order from an address id and a recids string by posting them with fixed defaults for
 * the other options. It then passes the parsed AddOrderModel, or the error text, to an
 * AddOrderView.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.AddOrderModel;
import renvodor.com.ui.view.AddOrderView;

public class AddOrderPresenter implements OkGobackView {
    AddOrderView addOrderView;

    public AddOrderPresenter(AddOrderView addOrderView) {
        this.addOrderView = addOrderView;
    }

    private static String ADDCART_InterceName = "http://api-one.example/shop/api.flow/addOrder";

    public void AddOrder(String addressid, String recids) {
        Type type1 = new TypeToken<AddOrderModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("address_id", addressid, new boolean[0]);
        params.put("recids", recids, new boolean[0]);
        // buckle and repur_integral go out as the boolean false, is_select as "1", used_bonus_id
        // as "0" and buy_msg as an empty string; only address_id and recids change per call.
        params.put("buckle", false, new boolean[0]);
        params.put("buy_msg", "", new boolean[0]);
        params.put("is_select", "1", new boolean[0]);
        params.put("repur_integral", false, new boolean[0]);
        params.put("used_bonus_id", "0", new boolean[0]);
        new NewRxJavaUtil(this, type1).Postdata_tohttp(ADDCART_InterceName, params);
    }

    @Override
    public void Seccuss(Object response) {
        // The response was parsed as AddOrderModel per the TypeToken, so the cast matches it.
        addOrderView.addOrderSeccuss((AddOrderModel) response);
    }

    @Override
    public void Fail(String error) {
        addOrderView.addOrderFail(error);
    }

    @Override
    public Context getcontext() {
        return addOrderView.getcontext();
    }
}
