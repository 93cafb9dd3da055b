/*
 * Receives a LoginShopModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.LoginShopModel;

public interface LoginShopView extends BaseView{
    void LoginShopSeccuss(LoginShopModel data);
    void LoginShopFail(String msg);
}
