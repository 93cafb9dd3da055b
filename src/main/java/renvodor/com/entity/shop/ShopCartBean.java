/*
 * Holds a shopping cart: its item list plus two text values, with one getter and setter each.
 */
package renvodor.com.entity.shop;

import java.util.List;

public class ShopCartBean{

    private String gold_bean_num;

    /**
     * getList returns this reference as is, null included, so iterating over it without a check
     * throws when it is null.
     */
    private List<ShopCartItemBean> list;

    private String goods_ladder_preferential;


    public String getGold_bean_num() {
        return gold_bean_num;
    }

    public void setGold_bean_num(String gold_bean_num) {
        this.gold_bean_num = gold_bean_num;
    }

    public List<ShopCartItemBean> getList() {
        return list;
    }

    public void setList(List<ShopCartItemBean> list) {
        this.list = list;
    }

    public String getGoods_ladder_preferential() {
        return goods_ladder_preferential;
    }

    public void setGoods_ladder_preferential(String goods_ladder_preferential) {
        this.goods_ladder_preferential = goods_ladder_preferential;
    }
}
