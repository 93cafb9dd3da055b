/*
 * Success hands over a WXPayModel and failure a message string.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.WXPayModel;

public interface GetCodeView extends BaseView{
    void GetCodeSeccuss(WXPayModel data);
    void GetCodeFail(String msg);
}
