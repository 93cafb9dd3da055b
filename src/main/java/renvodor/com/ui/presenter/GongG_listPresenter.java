/*
 * Requests a page of list entries for a given type and page size, and hands the list plus the
 * caller's refresh flag to a GongG_listView. Gongg saves the flag in the public field ifRefresh1
 * before sending, and both callbacks read that field, so they report the value from the latest
 * call.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.GGmodel;
import renvodor.com.ui.view.GongG_listView;

public class GongG_listPresenter implements OkGobackView {
    private static String GongG_list_InterceName = "https://accounts.example/system/aboutUs";
    GongG_listView view;
    public String ifRefresh1;
    public GongG_listPresenter(GongG_listView view){
        this.view=view;
    }
    public void Gongg(int type,int page,int pageSize,String ifRefresh1){
        this.ifRefresh1=ifRefresh1;
        RxJavaUtil<ResponseData<GGmodel>> rxJavaUtil;

        Type stype = new TypeToken<ResponseData<GGmodel>>() {}.getType();

        HttpParams params=new HttpParams();
        params.put("type",type,new boolean[0]);
        params.put("page",page,new boolean[0]);
        params.put("pageSize",pageSize,new boolean[0]);

        rxJavaUtil=new RxJavaUtil<>(this,stype);

        rxJavaUtil.Postdata_tohttp(GongG_list_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {
        // Only the getList() result reaches the view, not the GGmodel itself.
        GGmodel model=(GGmodel)o;
        view.GongG_listSeccuss(model.getList(),ifRefresh1);
    }

    @Override
    public void Fail(String msg) {
        view.GongG_listFail(msg,ifRefresh1);
    }

    @Override
    public Context getcontext() {
        return view.getcontext();
    }
}
