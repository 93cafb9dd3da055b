/*
 * Groups one shop's chosen goods for order confirmation, reusing cart item goods entries alongside
 * company and shop details. All fields are set once in the constructor, and the class has no
 * accessors.
 */
package renvodor.com.entity.shop;

import java.util.List;

public class ShopConfirmGoodsBean {
    private String co_id;
    private String company_name;
    private List<ShopCartItemBean.GoodsBean> goods;
    private int goodsAllSelect;//1全选，0不全选

    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String contribution_num;

    public ShopConfirmGoodsBean(String co_id, String company_name, List<ShopCartItemBean.GoodsBean> goods, int goodsAllSelect, String shop_id, String shop_logo, String shop_name, String contribution_num) {
        this.co_id = co_id;
        this.company_name = company_name;
        // The goods list reference is stored as passed, not copied.
        this.goods = goods;
        this.goodsAllSelect = goodsAllSelect;
        this.shop_id = shop_id;
        this.shop_logo = shop_logo;
        this.shop_name = shop_name;
        this.contribution_num = contribution_num;
    }
}
