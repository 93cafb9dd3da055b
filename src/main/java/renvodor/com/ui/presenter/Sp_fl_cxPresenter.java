/*
 * Fetches the items under a category id and gives a non-empty ShopItemBean list to an
 * Sp_fl_cxView. It calls the same endpoint with the same cat_id field as SP_FlPresenter but parses
 * each element as ShopItemBean. A null or empty list is converted into Fail with a fixed no-data
 * message.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;

import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.view.Sp_fl_cxView;

/**
 * 商品分类橱窗
 */

public class Sp_fl_cxPresenter implements OkGobackView {
    private static String SP_Fl_InterceName = "https://store.example/api.php/index/catListThree";

    Sp_fl_cxView view;

    public Sp_fl_cxPresenter(Sp_fl_cxView view) {
        this.view = view;
    }

    public void GetSP_Fl(String catId) {
        RxJavaUtil<ResponseData<ArrayList<ShopItemBean>>> rxJavaUtil;

        Type stype = new TypeToken<ResponseData<ArrayList<ShopItemBean>>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("cat_id", catId, new boolean[0]);
        rxJavaUtil = new RxJavaUtil<>(this, stype);

        rxJavaUtil.Getdata_tohttp(SP_Fl_InterceName, params);
    }

    @Override
    public void Seccuss(Object o) {
        // Unchecked cast: the element type is whatever the TypeToken in GetSP_Fl declared, so the
        // two must change together.
        ArrayList<ShopItemBean> list = (ArrayList<ShopItemBean>) o;
        if (list == null || list.size() == 0) {
            Fail("暂无数据");
        } else {
            view.SP_FlSeccuss(list);
        }
    }

    @Override
    public void Fail(String msg) {
        view.SP_FlFail(msg);
    }

    @Override
    public Context getcontext() {
        return view.getcontext();
    }
}
