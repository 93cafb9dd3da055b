/*
 * Posts a location, type filter, shop name and paging to a listing endpoint. It then passes the
 * parsed FjsjModel, or the error, to a FjsjView together with the ifRefresh value given to
 * GetFjsj. The flag is stored on the presenter and read back in both callbacks, so it always
 * reflects the most recent call.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.FjsjModel;
import renvodor.com.ui.view.FjsjView;

public class FjsjPresenter implements OkGobackView {
    FjsjView view;

    public FjsjPresenter(FjsjView view) {
        this.view = view;
    }

    private static String Fjsj_InterceName = "https://portal.sample-two.example/Business/getBusinessList";

    public void GetFjsj(double lat, double lng, String typeId, String shopName, int page, int pageSize, String ifRefresh) {
        this.ifRefresh = ifRefresh;
        Type type1 = new TypeToken<ResponseData<FjsjModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Numbers are turned into strings by concatenation, so coordinates go out in Java's
        // default double format; for example, 31.5 is sent as "31.5".
        params.put("lng", lng + "", new boolean[0]);
        params.put("lat", lat + "", new boolean[0]);
        params.put("type_id", typeId, new boolean[0]);
        params.put("shop_name", shopName, new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("pageSize", pageSize + "", new boolean[0]);
        new RxJavaUtil<FjsjModel>(this, type1).Postdata_tohttp(Fjsj_InterceName, params);
    }

    public String ifRefresh;

    @Override
    public void Seccuss(Object response) {
        view.FjsjSeccuss((FjsjModel) response, ifRefresh);
    }

    @Override
    public void Fail(String error) {
        view.FjsjFail(error, ifRefresh);
    }

    @Override
    public Context getcontext() {
        return view.getcontext();
    }
}
