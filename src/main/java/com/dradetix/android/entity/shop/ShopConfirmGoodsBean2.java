/*
 * Declares five private string SKU fields with no constructor or accessors.
 */
package com.dradetix.android.entity.shop;

public class ShopConfirmGoodsBean2 {
    private String sku_id;
    private String sku_name;
    private String num;//购买数量
    private String sku_stock;//sku库存
    private String payMoney;//支付黄金米

}
