/*
 * Fetches the address list with a GET and forwards it to an Address_ListView, treating an empty
 * result as a failure. Results come back through Seccuss, which expects the AddressModel payload
 * already taken out of the ResponseData wrapper named in the TypeToken.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.view.Address_ListView;

public class Address_ListPresenter implements OkGobackView {
    public Address_ListView address_listView;

    public Address_ListPresenter(Address_ListView address_listView) {
        this.address_listView = address_listView;
    }

    private static String ADDRESS_LIST_InterceName = "https://mall.sample-two.example/api.php/member/addressList";

    public void GetAddress_List() {
        Type type1 = new TypeToken<ResponseData<AddressModel>>() {
        }.getType();
        new RxJavaUtil<AddressModel>(this, type1).Getdata_tohttp(ADDRESS_LIST_InterceName, null);
    }

    @Override
    public void Seccuss(Object response) {
        AddressModel response_model = (AddressModel) response;
        // A null model or an empty list is routed through Fail with a no-data message. Because of
        // this, the view's success callback only ever receives a non-empty list.
        if (response_model == null || response_model.getList().size() == 0) {
            Fail("暂无数据");
            return;
        }
        address_listView.Address_ListSeccuss(response_model.getList());
    }

    @Override
    public void Fail(String error) {
        address_listView.Address_ListFail(error);
    }

    @Override
    public Context getcontext() {
        return address_listView.getcontext();
    }
}
