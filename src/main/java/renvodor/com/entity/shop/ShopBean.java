/*
 * Wraps the recommended shop item list with a getter and setter; the list may be null.
 */
package renvodor.com.entity.shop;

import java.util.List;

public class ShopBean{


    private List<ShopItemBean> recommend;

    public List<ShopItemBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ShopItemBean> recommend) {
        this.recommend = recommend;
    }
}
