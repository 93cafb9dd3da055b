/*
 * Fetches the daily ranking for a given type and forwards it to a GetRankingView. GetZTPH sends
 * the request through the generic RxJavaUtil with this presenter as its callback; the helper then
 * calls Seccuss or Fail, and getcontext supplies the view's Context.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.network.OkGobackView;
import renvodor.com.network.ResponseData;
import renvodor.com.network.RxJavaUtil;
import renvodor.com.ui.model.GetRankingModel;
import renvodor.com.ui.view.GetRankingView;

/**
 * 日结排行
 */

public class GetRankingPresenter implements OkGobackView {

    public GetRankingView rankingView;

    public GetRankingPresenter(GetRankingView rankingView) {
        this.rankingView = rankingView;
    }

    @Override
    public Context getcontext() {
        return rankingView.getcontext();
    }

    public void GetZTPH(String type) {
        RxJavaUtil<ResponseData<GetRankingModel>> rxJavaUtil;

        // The parse type is ResponseData<GetRankingModel>, yet Seccuss casts to GetRankingModel,
        // so it relies on the helper passing on the inner payload.
        Type stype = new TypeToken<ResponseData<GetRankingModel>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);

        rxJavaUtil = new RxJavaUtil<>(this, stype);

        rxJavaUtil.Getdata_tohttp("https://accounts.example/DayRanking/getRanking",params);
    }

    @Override
    public void Seccuss(Object o) {
        rankingView.GetRankingSeccuss((GetRankingModel) o);
    }

    @Override
    public void Fail(String msg) {
        rankingView.GetRankingFail(msg);
    }
}
