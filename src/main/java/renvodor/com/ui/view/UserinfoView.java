/*
 * Receives a UserInfoBean on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.network.BaseView;

public interface UserinfoView extends BaseView{
    void UserinfoSeccuss(UserInfoBean data);
    void UserinfoFail(String msg);
}
