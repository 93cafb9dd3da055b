/*
 * Wraps a single list of FlListModel entries, with the same shape as TJ_SP_flModel, so either can
 * carry the same data.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Sp_fl_Model implements Serializable {

    public ArrayList<FlListModel> list;

    public ArrayList<FlListModel> getList() {
        return list;
    }

    public void setList(ArrayList<FlListModel> list) {
        this.list = list;
    }
}
