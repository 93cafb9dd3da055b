/*
 * Shares method names with SP_FlView. Because the list types erase alike, one class cannot
 * implement both interfaces.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.Sp_TJfl_Model;

public interface SP_TJFlView extends BaseView{
    void SP_FlSeccuss(ArrayList<Sp_TJfl_Model> data);
    void SP_FlFail(String msg);
}
