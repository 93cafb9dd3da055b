/*
 * Posts one request with no arguments through RxJavaUtil, passing itself as the OkGobackView. It
 * forwards the string result or the failure text to a ZXview and takes its context from that view.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.ZXview;

public class ZXpresenter implements OkGobackView{

    public ZXview zXview;

    /** 资讯奖励 */
    private static String ZX_InterceName = "https://task.app.example/LookNews/newsReward";

    public ZXpresenter(ZXview zXview) {
        this.zXview = zXview;
    }

    public void GetZXJL(){
        Type type = new TypeToken<ResponseData<String>>() {}.getType();
        // Null takes the place of the HttpParams that other presenters build.
        new RxJavaUtil(this, type).Postdata_tohttp(ZX_InterceName,null);
    }

    @Override
    public void Seccuss(Object data) {
        // This cast matches the String inside the ResponseData<String> named above.
        String s = (String) data;
        zXview.ZXSeccuss(s);

    }

    @Override
    public void Fail(String result) {
        zXview.ZXFail(result);

    }

    @Override
    public Context getcontext() {
        return zXview.getcontext();
    }
}
