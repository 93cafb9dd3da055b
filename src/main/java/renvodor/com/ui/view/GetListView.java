/*
 * Passes a DDModel or a failure message, each with an extra string t.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.DDModel;

public interface GetListView extends BaseView{
    void GetListSeccuss(DDModel data,String t);
    void GetListFail(String msg,String t);
}
