/*
 * Receives a Shop499SpModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.Shop499SpModel;

public interface Shop499View extends BaseView{
    void Shop499Seccuss(Shop499SpModel data);
    void Shop499Fail(String msg);
}
