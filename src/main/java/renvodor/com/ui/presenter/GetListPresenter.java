/*
 * Loads one page of orders of a given type and passes the result, together with a caller-chosen
 * refresh flag, to a GetListView. GetList stores that flag in a field before posting, so both
 * callbacks can echo it back to the view; with several calls in flight, they all echo the flag
 * stored by the most recent call.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.DDModel;
import renvodor.com.ui.view.GetListView;

public class GetListPresenter implements OkGobackView {
    private static String GetList_InterceName = "http://partner.example/shop/api.order/getList";
    GetListView listView;
    String ifRefresh;
    public GetListPresenter(GetListView listView){
        this.listView=listView;
    }
    public void GetList(String p,String type,
                        String ifRefresh){
        this.ifRefresh=ifRefresh;
        NewRxJavaUtil rxJavaUtil;

        // Uses the bare DDModel type, matching the cast in Seccuss.
        Type stype = new TypeToken<DDModel>() {}.getType();

        HttpParams params=new HttpParams();
        params.put("type",type,new boolean[0]);
        params.put("p",p,new boolean[0]);

        rxJavaUtil=new NewRxJavaUtil(this,stype);

        rxJavaUtil.Postdata_tohttp(GetList_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {

        listView.GetListSeccuss((DDModel)o,ifRefresh);
    }
    @Override
    public void Fail(String msg) {
        listView.GetListFail(msg,ifRefresh);
    }

    @Override
    public Context getcontext() {
        return listView.getcontext();
    }
}
