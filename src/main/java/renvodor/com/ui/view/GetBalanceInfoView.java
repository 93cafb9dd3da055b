/*
 * Receives a BalanceInfoModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.BalanceInfoModel;

public interface GetBalanceInfoView extends BaseView{
    void GetBalanceInfoSeccuss(BalanceInfoModel data);
    void GetBalanceInfoFail(String msg);
}
