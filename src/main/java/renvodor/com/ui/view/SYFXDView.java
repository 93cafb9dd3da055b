/*
 * Receives a plain string on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;

public interface SYFXDView extends BaseView{
    void SYFXDSeccuss(String data);
    void SYFXDFail(String msg);
}
