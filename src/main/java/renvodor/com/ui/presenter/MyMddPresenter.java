/*
 * Loads a page of log records, with page, limit and type as form fields, and returns the MddModel
 * and the caller's refresh flag to a MyMddView. The flag is kept in ifRefresh between GetMyMdd and
 * the callback, so each reply is tagged with the value stored by the most recent call.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.MddModel;
import renvodor.com.ui.view.MyMddView;

public class MyMddPresenter implements OkGobackView {
    private static String MyMdd_InterceName = "https://exchange.example/log/myStcsLog";
    private MyMddView myMddView;
    public String ifRefresh;
    public MyMddPresenter(MyMddView myMddView){
this.myMddView=myMddView;
    }
    public void GetMyMdd(int page,int limit,int type,String ifRefresh){
        this.ifRefresh=ifRefresh;
        RxJavaUtil<ResponseData<MddModel>> rxJavaUtil;

        // Parsed as ResponseData<MddModel>; Seccuss casts to MddModel, so the helper is expected
        // to hand over the inner data.
        Type stype = new TypeToken<ResponseData<MddModel>>() {}.getType();

        HttpParams params=new HttpParams();
        params.put("page",page,new boolean[0]);
        params.put("limit",limit,new boolean[0]);
        params.put("type",type,new boolean[0]);

        rxJavaUtil=new RxJavaUtil<>(this,stype);

        rxJavaUtil.Postdata_tohttp(MyMdd_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {

        myMddView.MyMddSeccuss((MddModel)o,ifRefresh);
    }

    @Override
    public void Fail(String msg) {
        myMddView.MyMddFail(msg,ifRefresh);
    }

    @Override
    public Context getcontext() {
        return myMddView.getcontext();
    }
}
