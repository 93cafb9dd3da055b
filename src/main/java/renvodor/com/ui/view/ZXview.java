/*
 * Receives the string or failure text that ZXpresenter forwards to it.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;

public interface ZXview extends BaseView{
    void ZXSeccuss(String data);
    void ZXFail(String msg);
}
