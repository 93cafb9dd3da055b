/*
 * Carries the data for adding one product to a shopping cart: shop, product, chosen SKU, price,
 * picture and quantity. The constructor fills all nine fields at once, and each field has a plain
 * getter and setter, so a caller can build the request in one call and adjust it afterwards. Only
 * count is numeric; price and ids are kept as strings, so nothing here checks their format or
 * range.
 */
package renvodor.com.entity.shop;

public class AddShopCartRequest {
    /*"shop_id" : "商铺id",
            "shop_name" : "商铺名称",
            "trueId" : "商品id",
            "goods_name" : "商品名称",
            "count" : 1,
            "select_skuid" : "商品skuId",
            "select_skuName" : "商品sku名称",
            "price" : "商品售价",
            "picture" : "商品图片id"*/
    private String shop_id;
    private String shop_name;
    private String trueId;
    private String goods_name;
    private int count;
    private String select_skuid;
    private String select_skuName;
    /**
     * Price is a string, as in the block comment above, so no arithmetic happens on it here.
     */
    private String price;
    private String picture;

    /**
     * Takes values in field order and stores them without checks; zero or negative counts are kept
     * as given.
     */
    public AddShopCartRequest(String shop_id, String shop_name, String trueId, String goods_name, int count, String select_skuid, String select_skuName, String price, String picture) {
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.trueId = trueId;
        this.goods_name = goods_name;
        this.count = count;
        this.select_skuid = select_skuid;
        this.select_skuName = select_skuName;
        this.price = price;
        this.picture = picture;
    }


    public int getCount() {
        return count;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getSelect_skuName() {
        return select_skuName;
    }

    public String getSelect_skuid() {
        return select_skuid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTrueId() {
        return trueId;
    }

    /**
     * Replaces the quantity given to the constructor; no lower limit is applied.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect_skuName(String select_skuName) {
        this.select_skuName = select_skuName;
    }

    public void setSelect_skuid(String select_skuid) {
        this.select_skuid = select_skuid;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setTrueId(String trueId) {
        this.trueId = trueId;
    }
}
