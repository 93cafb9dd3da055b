/*
 * Receives a RLduibiModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.RLduibiModel;

public interface RLduibiView extends BaseView{
    void RLduibiSeccuss(RLduibiModel data);
    void RLduibiFail(String msg);
}
