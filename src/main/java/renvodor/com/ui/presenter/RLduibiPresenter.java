/*
 * Checks an ID card number against a name through an external verification service and reports an
 * RLduibiModel to an RLduibiView. The caller supplies appid, timestamp and sign as ready-made
 * strings. Nothing here computes or checks the signature; it is only forwarded with the other
 * fields.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.RLduibiModel;
import renvodor.com.ui.view.RLduibiView;

/**
 * 身份证实名核验
 */

public class RLduibiPresenter implements OkGobackView {
    private static String RLduibiInterceName = "https://api.shumaidata.com/v4/id_card/check";
    public RLduibiView rLduibiView;

    public RLduibiPresenter(RLduibiView rLduibiView) {
        this.rLduibiView = rLduibiView;
    }

    /**
     * All five arguments go out as form fields with the same names, and none is checked here
     * before sending.
     */
    public void GetRLduibi(String appid,String timestamp,String sign,String idcard,String name) {
        RxJavaUtil<ResponseData<RLduibiModel>> rxJavaUtil;

        // Wrapped in ResponseData, while Seccuss casts to the inner RLduibiModel.
        Type stype = new TypeToken<ResponseData<RLduibiModel>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("appid", appid, new boolean[0]);
        params.put("timestamp", timestamp, new boolean[0]);
        params.put("sign", sign, new boolean[0]);
        params.put("idcard", idcard, new boolean[0]);
        params.put("name", name, new boolean[0]);

        rxJavaUtil = new RxJavaUtil<>(this, stype);

        rxJavaUtil.Postdata_tohttp(RLduibiInterceName, params);
    }

    @Override
    public void Seccuss(Object o) {
        rLduibiView.RLduibiSeccuss((RLduibiModel) o);
    }

    @Override
    public void Fail(String msg) {
        rLduibiView.RLduibiFail(msg);
    }

    @Override
    public Context getcontext() {
        return rLduibiView.getcontext();
    }
}
