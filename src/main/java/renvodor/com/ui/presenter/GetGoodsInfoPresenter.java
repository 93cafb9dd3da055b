/*
 * Requests one goods record by id and relays the outcome to a GetGoodsInfoView. GetShopLogin
 * builds the form and hands this presenter to NewRxJavaUtil as its OkGobackView callback, and that
 * helper later answers through Seccuss or Fail; getcontext lends the view's Context to the helper.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.GetGoodsInfoModel;
import renvodor.com.ui.view.GetGoodsInfoView;

public class GetGoodsInfoPresenter implements OkGobackView {
    private static String GetGoodsInfo_InterceName = "http://partner.example/shop/api.Goods/getGoodsInfo";
    public GetGoodsInfoView GoodsInfoView;
    public GetGoodsInfoPresenter(GetGoodsInfoView GoodsInfoView){
        this.GoodsInfoView=GoodsInfoView;
    }
    public void GetShopLogin(String id){
        NewRxJavaUtil rxJavaUtil;
        // The model type is the bare GetGoodsInfoModel rather than a ResponseData wrapper, so the
        // object reaching Seccuss is cast straight to it.
        Type type = new TypeToken<GetGoodsInfoModel>() {}.getType();
        HttpParams params=new HttpParams();
        params.put("goods_id",id,new boolean[0]);
        rxJavaUtil=new NewRxJavaUtil(this,type);
        rxJavaUtil.Postdata_tohttp(GetGoodsInfo_InterceName,params);
    }
    @Override
    public void Seccuss(Object o) {
        GoodsInfoView.GetGoodsInfoSeccuss((GetGoodsInfoModel) o);
    }
    @Override
    public void Fail(String msg) {
        GoodsInfoView.GetGoodsInfoFail(msg);
    }

    @Override
    public Context getcontext() {
        return GoodsInfoView.getcontext();
    }
}
