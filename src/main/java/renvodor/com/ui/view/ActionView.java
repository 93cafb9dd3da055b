/*
 * Receives a plain string on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;

public interface ActionView extends BaseView{
    void ActionSeccuss(String data);
    void ActionFail(String msg);
}
