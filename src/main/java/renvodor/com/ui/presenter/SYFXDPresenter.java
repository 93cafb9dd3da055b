/*
 * Fetches a remaining quota value as a string, with no parameters, and passes it to an SYFXDView.
 * A null result is redirected to Fail with a fixed no-data message, so SYFXDSeccuss only receives
 * a non-null String.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.SYFXDView;

/**
 * 剩余浇水额度
 */

public class SYFXDPresenter implements OkGobackView {

    private static String SYFXD_InterceName = "https://accounts.example/Watering/get_remaining_circulation";
    public SYFXDView syfxdView;

    public SYFXDPresenter(SYFXDView syfxdView) {
        this.syfxdView = syfxdView;
    }

    @Override
    public Context getcontext() {
        return syfxdView.getcontext();
    }

    public void GetSYFXD() {
        RxJavaUtil<ResponseData<String>> rxJavaUtil;

        // The payload type is a plain String inside ResponseData, so no model class is involved.
        Type stype = new TypeToken<ResponseData<String>>() {
        }.getType();

        rxJavaUtil = new RxJavaUtil<>(this, stype);

        // With null params, nothing is added to the request here.
        rxJavaUtil.Getdata_tohttp(SYFXD_InterceName, null);
    }

    @Override
    public void Seccuss(Object o) {

        if (o != null) {
            syfxdView.SYFXDSeccuss((String) o);
        } else {
            Fail("暂无数据");
        }
    }

    @Override
    public void Fail(String msg) {
        syfxdView.SYFXDFail(msg);
    }
}
