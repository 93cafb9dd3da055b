/*
 * Requests the default address with a GET and passes the single Address_itemModel, or the error
 * text, to an Address_mrView.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.view.Address_mrView;

public class Address_mrPresenter implements OkGobackView {
    public Address_mrView address_mrView;

    public Address_mrPresenter(Address_mrView address_mrView) {
        this.address_mrView = address_mrView;
    }

    private static String DEFAULT_InterceName = "https://mall.sample-two.example/api.php/member/address/default";

    public void Address_mr() {
        // Unlike the list request, this TypeToken names the item type directly, so the payload is
        // one address rather than an AddressModel.
        Type type1 = new TypeToken<ResponseData<AddressModel.Address_itemModel>>() {
        }.getType();
        new RxJavaUtil<AddressModel.Address_itemModel>(this, type1).Getdata_tohttp(DEFAULT_InterceName, null);
    }

    @Override
    public void Seccuss(Object response) {
        // If the payload is null it is passed on to the view as is, so the view must handle that
        // case.
        address_mrView.Address_mrSeccuss((AddressModel.Address_itemModel) response);
    }

    @Override
    public void Fail(String error) {
        address_mrView.Address_mrFail(error);
    }

    @Override
    public Context getcontext() {
        return address_mrView.getcontext();
    }
}
