/*
 * Posts a goods id and a quantity to the add-to-cart endpoint and relays the parsed AddCartModel,
 * or the error text, to an AddCartView. The view callbacks used for cart results are the ones
 * named Address_mr*.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.AddCartModel;
import renvodor.com.ui.view.AddCartView;

public class AddCartPresenter implements OkGobackView {
    public AddCartView addCartView;

    public AddCartPresenter(AddCartView addCartView) {
        this.addCartView = addCartView;
    }

    private static String ADDCART_InterceName = "http://api-one.example/shop/api.flow/addCart";

    public void AddCart(String id, String number) {
        Type type1 = new TypeToken<AddCartModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("goods_id", id, new boolean[0]);
        params.put("number", number, new boolean[0]);
        // prom_id, prom_type and sku_id are always sent as "0" and type as "onbuy", so only
        // goods_id and number vary per call.
        params.put("prom_id", "0", new boolean[0]);
        params.put("prom_type", "0", new boolean[0]);
        params.put("sku_id", "0", new boolean[0]);
        params.put("type", "onbuy", new boolean[0]);
        new NewRxJavaUtil(this, type1).Postdata_tohttp(ADDCART_InterceName, params);
    }

    @Override
    public void Seccuss(Object response) {
        // The response was parsed as AddCartModel through the TypeToken above, which is what makes
        // this cast match.
        addCartView.Address_mrSeccuss((AddCartModel) response);
    }

    @Override
    public void Fail(String error) {
        addCartView.Address_mrFail(error);
    }

    @Override
    public Context getcontext() {
        return addCartView.getcontext();
    }
}
