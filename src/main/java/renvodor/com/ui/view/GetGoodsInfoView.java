/*
 * Receives a GetGoodsInfoModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.GetGoodsInfoModel;

public interface GetGoodsInfoView extends BaseView{
    void GetGoodsInfoSeccuss(GetGoodsInfoModel data);
    void GetGoodsInfoFail(String msg);
}
