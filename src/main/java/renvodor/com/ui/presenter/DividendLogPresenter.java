/*
 * Posts a dividend-log query with a time value and a type, then hands the parsed DividendLogModel,
 * or the error text, to a DividendLogView.
 */
package renvodor.com.ui.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import renvodor.com.app.Globle;
import renvodor.com.network.NewRxJavaUtil;
import renvodor.com.network.OkGobackView;
import renvodor.com.ui.model.DividendLogModel;
import renvodor.com.ui.view.DividendLogView;

public class DividendLogPresenter implements OkGobackView {

    public DividendLogView dividendLogView;

    public DividendLogPresenter(DividendLogView dividendLogView) {
        this.dividendLogView = dividendLogView;
    }

    private static String DividendLog_InterceName = "http://api-one.example/member/api.wallet/getDividendLog";

    public void GetDividendLog(String drawing_date) {
        Type type1 = new TypeToken<DividendLogModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        // calendar carries Globle.getTime() as evaluated when this request is built, so each call
        // sends its own value.
        params.put("calendar", Globle.getTime(), new boolean[0]);
        // The drawing_date argument is sent under the key type, so callers must pass whatever
        // value the endpoint expects for type.
        params.put("type", drawing_date, new boolean[0]);
        new NewRxJavaUtil(this, type1).Postdata_tohttp(DividendLog_InterceName, params);
    }

    @Override
    public void Seccuss(Object response) {
        dividendLogView.DividendLogSeccuss((DividendLogModel) response);
    }

    @Override
    public void Fail(String error) {
        dividendLogView.DividendLogFail(error);
    }

    @Override
    public Context getcontext() {
        return dividendLogView.getcontext();
    }
}
