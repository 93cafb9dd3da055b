/*
 * Holds one sub-category's name and its ShopItemBean goods. Serializing an instance also writes
 * every ShopItemBean in good_list.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.entity.shop.ShopItemBean;

/**
 * A sub-category with its goods.
 */
public class Sp_child_FlModel implements Serializable {
    public String category_name;
    public ArrayList<ShopItemBean> good_list;

    public String getCategory_name() {
        return category_name;
    }

    public ArrayList<ShopItemBean> getGood_list() {
        return good_list;
    }
}
