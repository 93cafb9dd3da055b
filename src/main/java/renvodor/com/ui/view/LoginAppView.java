/*
 * Receives a LoginPlatformResponse on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.network.BaseView;

public interface LoginAppView extends BaseView {
    void loginAppSeccuss(LoginPlatformResponse data);
    void loginAppFail(String msg);
}
