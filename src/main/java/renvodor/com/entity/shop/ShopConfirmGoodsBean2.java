/*
 * Purchase fields kept private with no accessors, so only reflection can read or set them.
 */
package renvodor.com.entity.shop;

public class ShopConfirmGoodsBean2 {

    private String num;//购买数量

    private String payMoney;//支付金额


    private String sku_id;

    private String sku_stock;

    private String sku_name;

}
