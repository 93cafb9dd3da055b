/*
 * Groups a count string, one Mdd_data_Model object and a list of MddList_Model entries, all public
 * and also reachable through getters and setters.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MddModel implements Serializable {

    /**
     * Held as a String, so any numeric use needs parsing first.
     */
    public String count;
    public Mdd_data_Model data;
    public ArrayList<MddList_Model> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<MddList_Model> getList() {
        return list;
    }

    public void setList(ArrayList<MddList_Model> list) {
        this.list = list;
    }

    public Mdd_data_Model getData() {
        return data;
    }

    public void setData(Mdd_data_Model data) {
        this.data = data;
    }
}
