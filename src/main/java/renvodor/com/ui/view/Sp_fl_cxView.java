/*
 * Delivers a list of ShopItemBean items or a failure message, through the same method names as
 * SP_FlView.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.network.BaseView;

public interface Sp_fl_cxView extends BaseView{
    void SP_FlSeccuss(ArrayList<ShopItemBean> data);
    void SP_FlFail(String msg);
}
