/*
 * Delivers a list of FlListModel items on success or a message on failure.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.FlListModel;

public interface SP_FlView extends BaseView{
    void SP_FlSeccuss(ArrayList<FlListModel> data);
    void SP_FlFail(String msg);
}
