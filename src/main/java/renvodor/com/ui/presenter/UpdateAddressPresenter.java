/*
 * Sends a province, city, district and street address as form fields and reports the outcome to an
 * UpdateAddressView. The reply payload is parsed as a list of strings, which Seccuss passes on
 * unchanged. Fail forwards the message, and getcontext lends the view's Context to the network
 * helper.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.UpdateAddressView;

public class UpdateAddressPresenter implements OkGobackView {
    private static String UpdateAddress_InterceName = "https://accounts.example/Location/updateAddress";
    UpdateAddressView view;
    public UpdateAddressPresenter(UpdateAddressView view){
        this.view=view;
    }
    public void UpdateAddress(String province,String city,String district,String address){
        RxJavaUtil<ResponseData<ArrayList<String>>> rxJavaUtil;

        // The ArrayList<String> here and the cast in Seccuss must name the same type. The cast is
        // unchecked, so a mismatch would only show up where the view reads the elements.
        Type stype = new TypeToken<ResponseData<ArrayList<String>>>() {}.getType();

        HttpParams params=new HttpParams();
        params.put("province",province,new boolean[0]);
        params.put("city",city,new boolean[0]);
        params.put("district",district,new boolean[0]);
        params.put("address",address,new boolean[0]);

        rxJavaUtil=new RxJavaUtil<>(this,stype);

        rxJavaUtil.Postdata_tohttp(UpdateAddress_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {
        view.UpdateAddressSeccuss((ArrayList<String>)o);
    }

    @Override
    public void Fail(String msg) {
        view.UpdateAddressFail(msg);
    }

    @Override
    public Context getcontext() {
        return view.getcontext();
    }
}
