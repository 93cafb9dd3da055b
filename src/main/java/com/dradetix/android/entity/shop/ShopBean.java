/*
 * Wraps the list of recommended shop items; the list is stored and returned as the same reference.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

public class ShopBean {

    private List<ShopItemBean> recommend;

    public List<ShopItemBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ShopItemBean> recommend) {
        this.recommend = recommend;
    }


}
