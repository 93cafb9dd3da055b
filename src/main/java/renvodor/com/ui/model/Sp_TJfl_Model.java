package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.entity.shop.ShopItemBean;

/**
 * A recommended category on the home page with its goods; is_duihuan marks an exchange category.
 */
public class Sp_TJfl_Model implements Serializable {
    public String category_name;
    public boolean is_duihuan;
    public ArrayList<ShopItemBean> good_list;

    public String getCategory_name() {
        return category_name;
    }
}
