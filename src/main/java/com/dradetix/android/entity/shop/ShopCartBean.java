/*
 * Holds a shopping cart: a gold bean count, a ladder preferential value and the list of cart
 * items, all set and read through plain accessors.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

public class ShopCartBean {
    private String gold_bean_num;
    private String goods_ladder_preferential;
    private List<ShopCartItemBean> list;

    public String getGold_bean_num() {
        return gold_bean_num;
    }

    public String getGoods_ladder_preferential() {
        return goods_ladder_preferential;
    }

    /**
     * Returns the stored list itself, so changes by the caller alter this bean's contents.
     */
    public List<ShopCartItemBean> getList() {
        return list;
    }

    public void setGold_bean_num(String gold_bean_num) {
        this.gold_bean_num = gold_bean_num;
    }

    public void setGoods_ladder_preferential(String goods_ladder_preferential) {
        this.goods_ladder_preferential = goods_ladder_preferential;
    }

    public void setList(List<ShopCartItemBean> list) {
        this.list = list;
    }

}
