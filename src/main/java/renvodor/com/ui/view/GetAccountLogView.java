/*
 * Passes an AccountLogModel or a failure message, each together with an extra string t.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.AccountLogModel;

public interface GetAccountLogView extends BaseView{
    void GetAccountLogSeccuss(AccountLogModel data,String t);
    void GetAccountLogFail(String msg,String t);
}
