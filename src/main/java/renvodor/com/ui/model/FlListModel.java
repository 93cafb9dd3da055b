package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A top-level shop category with its sub-categories. is_checked marks the category to open first;
 * is_duihuan and is_yindou mark exchange categories.
 */
public class FlListModel implements Serializable {
    public String category_name;
    public boolean is_checked;
    public boolean is_duihuan;
    public boolean is_yindou;
    public ArrayList<Sp_child_FlModel> child_list;

    public String getCategory_name() {
        return category_name;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public boolean isIs_duihuan() {
        return is_duihuan;
    }

    public ArrayList<Sp_child_FlModel> getChild_list() {
        return child_list;
    }
}
