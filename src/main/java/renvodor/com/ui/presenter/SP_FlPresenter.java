/*
 * Fetches the sub-categories under a category id and hands the non-empty list to an SP_FlView.
 * Seccuss turns a null or empty list into a Fail call with a fixed no-data message, so the view's
 * success handler only receives at least one FlListModel. Sp_fl_cxPresenter calls the same
 * endpoint but parses the elements as ShopItemBean.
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
import renvodor.com.ui.model.FlListModel;
import renvodor.com.ui.view.SP_FlView;

public class SP_FlPresenter implements OkGobackView {

    private static String SP_Fl_InterceName = "https://store.example/api.php/index/catListThree";

    public SP_FlView sp_flView;

    public SP_FlPresenter(SP_FlView sp_flView) {
        this.sp_flView = sp_flView;
    }

    @Override
    public Context getcontext() {
        return sp_flView.getcontext();
    }

    public void GetSP_Fl(String catId) {
        RxJavaUtil<ResponseData<ArrayList<FlListModel>>> rxJavaUtil;

        Type stype = new TypeToken<ResponseData<ArrayList<FlListModel>>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("cat_id", catId, new boolean[0]);
        rxJavaUtil = new RxJavaUtil<>(this, stype);

        rxJavaUtil.Getdata_tohttp(SP_Fl_InterceName, params);
    }

    @Override
    public void Seccuss(Object o) {
        ArrayList<FlListModel> list = (ArrayList<FlListModel>) o;
        // Example: a reply with zero items goes to SP_FlFail rather than SP_FlSeccuss, the same
        // view method that network errors reach.
        if (list == null || list.size() == 0) {
            Fail("暂无数据");
        } else {
            sp_flView.SP_FlSeccuss(list);
        }

    }

    @Override
    public void Fail(String msg) {
        sp_flView.SP_FlFail(msg);
    }
}
