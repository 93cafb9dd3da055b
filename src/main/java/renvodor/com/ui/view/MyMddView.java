/*
 * Passes a MddModel or a failure message, each with an extra string t.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.MddModel;

public interface MyMddView extends BaseView {
    void MyMddSeccuss(MddModel data,String t);
    void MyMddFail(String msg,String t);
}
