/*
 * Fetches the category list for the index page with no parameters and passes it to an SP_TJFlView.
 * Seccuss routes an empty list to Fail with a fixed no-data message, so the success handler
 * receives at least one Sp_TJfl_Model.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.Sp_TJfl_Model;
import renvodor.com.ui.view.SP_TJFlView;

/**商品分类
 *
 */
public class SP_TJFlPresenter implements OkGobackView {
    private static String SP_Fl_InterceName = "https://store.example/api.php/index/indexCategory";
    SP_TJFlView view;

    public SP_TJFlPresenter(SP_TJFlView view) {
        this.view = view;
    }

    public void GetSP_TJFl() {
        RxJavaUtil<ResponseData<ArrayList<Sp_TJfl_Model>>> rxJavaUtil;

        // The TypeToken subclass keeps the nested generic ResponseData<ArrayList<Sp_TJfl_Model>>
        // at runtime, which a plain class literal cannot express.
        Type stype = new TypeToken<ResponseData<ArrayList<Sp_TJfl_Model>>>() {
        }.getType();
        rxJavaUtil = new RxJavaUtil<>(this, stype);
        // With null params, the request carries no form fields from this class.
        rxJavaUtil.Getdata_tohttp(SP_Fl_InterceName, null);
    }

    @Override
    public void Seccuss(Object o) {
        ArrayList<Sp_TJfl_Model> list = (ArrayList<Sp_TJfl_Model>) o;
        if (list.size() == 0) {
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
