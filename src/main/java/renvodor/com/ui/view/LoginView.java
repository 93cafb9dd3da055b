/*
 * Receives an AuthBean on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.entity.account.AuthBean;
import renvodor.com.network.BaseView;

public interface LoginView extends BaseView {
    void LoginSeccuss(AuthBean data);
    void LoginFail(String msg);
}
