/*
 * Holds one shop item's data as a plain mutable object, one private field per attribute, each read
 * and written through a matching getter and setter with no logic of its own. Nearly every value,
 * including prices, counts, stock and flags, is kept as the raw String it was given, so parsing
 * and comparison fall to callers. The one exception is is_cart: it is stored as an int, and its
 * getter turns it into a boolean. There is no validation, no shared state and no required call
 * order.
 */
package com.dradetix.android.entity.shop;

/**
 * 物料项
 */
public class ShopItemBean {

    /**
     * Every String field starts as null and stays null until its setter runs, so callers that read
     * a field the source never supplied get null back.
     */
    private String agent_rate;
    private String brand_id;
    private String contribution_num;
    private String display_point;
    private String display_price;
    private String goods_id;
    private String goods_name;
    private String goods_type;
    /**
     * This is a single String despite the array-like name. Nothing here splits or parses it into
     * separate ids.
     */
    private String group_id_array;
    /**
     * This is the only numeric field. Its int default of 0 means a fresh instance reports false
     * from getIs_cart before any setter is called.
     */
    private int is_cart;
    /**
     * The is_ flags other than is_cart stay as raw text. Deciding what counts as set, such as
     * comparing against a particular value, is left to the code that reads them.
     */
    private String is_discount;
    private String is_favorite;
    private String is_free;
    private String is_hot;
    private String is_new;
    private String is_one;
    private String is_point;
    private String is_recommend;
    private String is_repeatpur;
    private String is_return;
    private String is_yungou;
    private String level_id;
    /**
     * The price-like fields (market_price, price, promotion_price, display_price, shipping_fee)
     * are text. Arithmetic needs a parse by the caller, and Double.parseDouble would throw
     * NullPointerException on an unset value and NumberFormatException on text such as "abc".
     */
    private String market_price;
    private String max_buy;
    private String pic_cover_mid;
    private String pic_cover_small;
    private String pic_id;
    private String point_exchange;
    private String point_exchange_type;
    private String price;
    private String promote_id;
    private String promotion_price;
    private String promotion_type;
    private String sales;
    private String shipping_fee;
    private String shop_id;
    private String sort;
    private String state;
    /**
     * Stock is text too. Comparing it as a string orders "10" before "9", so numeric checks need
     * parsing first.
     */
    private String stock;

    public String getAgent_rate() {
        return agent_rate;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getContribution_num() {
        return contribution_num;
    }

    public String getDisplay_point() {
        return display_point;
    }

    public String getDisplay_price() {
        return display_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getGroup_id_array() {
        return group_id_array;
    }

    /**
     * Only the exact value 1 yields true. Any other value, such as 0, 2 or -1, gives false, so a
     * stored 2 is reported the same as 0.
     */
    public boolean getIs_cart(){
        return is_cart == 1 ? true : false;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_one() {
        return is_one;
    }

    public String getIs_point() {
        return is_point;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getIs_repeatpur() {
        return is_repeatpur;
    }

    public String getIs_return() {
        return is_return;
    }

    public String getIs_yungou() {
        return is_yungou;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMax_buy() {
        return max_buy;
    }

    public String getPic_cover_mid() {
        return pic_cover_mid;
    }

    public String getPic_cover_small() {
        return pic_cover_small;
    }

    public String getPic_id() {
        return pic_id;
    }

    public String getPoint_exchange() {
        return point_exchange;
    }

    public String getPoint_exchange_type() {
        return point_exchange_type;
    }

    /**
     * Returns the stored text unchanged, with no formatting, rounding or currency handling, and
     * null when it was never set.
     */
    public String getPrice() {
        return price;
    }

    public String getPromote_id() {
        return promote_id;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public String getSales() {
        return sales;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    /**
     * May return null or any text at all, since setStock accepts whatever it is passed.
     */
    public String getStock() {
        return stock;
    }

    /**
     * Like every setter here, this stores the argument as is, with no trimming, null check or
     * format check.
     */
    public void setAgent_rate(String agent_rate) {
        this.agent_rate = agent_rate;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setContribution_num(String contribution_num) {
        this.contribution_num = contribution_num;
    }

    public void setDisplay_point(String display_point) {
        this.display_point = display_point;
    }

    public void setDisplay_price(String display_price) {
        this.display_price = display_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setGroup_id_array(String group_id_array) {
        this.group_id_array = group_id_array;
    }

    /**
     * Takes an int while getIs_cart returns a boolean, so copying the flag between instances means
     * converting true to 1 first. No range check is done, so passing 2 is stored and later read
     * back as false.
     */
    public void setIs_cart(int is_cart){
        this.is_cart = is_cart;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_one(String is_one) {
        this.is_one = is_one;
    }

    public void setIs_point(String is_point) {
        this.is_point = is_point;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_repeatpur(String is_repeatpur) {
        this.is_repeatpur = is_repeatpur;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public void setIs_yungou(String is_yungou) {
        this.is_yungou = is_yungou;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public void setPic_cover_small(String pic_cover_small) {
        this.pic_cover_small = pic_cover_small;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public void setPoint_exchange(String point_exchange) {
        this.point_exchange = point_exchange;
    }

    public void setPoint_exchange_type(String point_exchange_type) {
        this.point_exchange_type = point_exchange_type;
    }

    /**
     * The value is not compared with market_price or promotion_price. Keeping them consistent, if
     * needed, is up to the caller.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromote_id(String promote_id) {
        this.promote_id = promote_id;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * State is stored as given, and nothing in this class restricts which values or transitions
     * are allowed.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Negative or non-numeric stock text is accepted without complaint.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }
}
