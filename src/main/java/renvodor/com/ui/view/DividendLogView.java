/*
 * Receives a DividendLogModel on success or a message on failure; the context comes from BaseView.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.DividendLogModel;

public interface DividendLogView extends BaseView{
    void DividendLogSeccuss(DividendLogModel data);
    void DividendLogFail(String msg);
}
