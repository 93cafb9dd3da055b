/*
 * Creates, edits and deletes addresses against one endpoint, using POST, PUT or DELETE depending
 * on the operation, and reports back to an AddAddressView. Each method stores an operation code in
 * TYPE before sending, and both callbacks pass that code on so the view can tell which operation
 * finished. If another operation starts before the previous one answers, TYPE is replaced, and the
 * earlier result is reported with the later code.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.view.AddAddressView;

public class AddAddressPresenter implements OkGobackView {
    public AddAddressView addaddressView;

    /**
     * "2" is also used, for deletion, beside the two codes noted here.
     */
    String TYPE; //0=编辑  1 =添加

    public AddAddressPresenter(AddAddressView addaddressView) {
        this.addaddressView = addaddressView;
    }

    private static String addAddress_InterceName = "https://mall.sample-two.example/api.php/member/address";

    //添加
    public void AddAddress(AddressModel.Address_itemModel address_item) {
        TYPE = "1";
        Type type1 = new TypeToken<ResponseData<String>>() {
        }.getType();
        new RxJavaUtil<String>(this, type1).Postdata_tohttp_Json(addAddress_InterceName, address_item);
    }

    //编辑
    public void UpdateAddress(AddressModel.Address_itemModel address_item) {
        TYPE = "0";
        Type type1 = new TypeToken<ResponseData<String>>() {
        }.getType();
        new RxJavaUtil<String>(this, type1).Putdata_tohttp_Json(addAddress_InterceName, address_item);
    }

    public void DeleteAddress(String addid) {
        TYPE = "2";
        Type type1 = new TypeToken<ResponseData<String>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", addid, new boolean[0]);
        // The id travels in the query string built here; null is passed as the params argument.
        new RxJavaUtil<String>(this, type1).Deletedata_tohttp(addAddress_InterceName + "?id=" + addid, null);
    }

    @Override
    public void Seccuss(Object response) {
        // The cast expects the String payload from inside the ResponseData wrapper named in the
        // TypeToken.
        addaddressView.addAddressSeccuss((String) response, TYPE);
    }

    @Override
    public void Fail(String error) {
        addaddressView.addAddressFail(error, TYPE);
    }

    @Override
    public Context getcontext() {
        return addaddressView.getcontext();
    }
}
