/*
 * Holds one shop goods entry as fields with a getter and setter each, most of them Strings stored
 * as given. Only is_cart differs: it is stored as an int and read back as a boolean that is true
 * just when it equals 1. QRcode, picture and picture_src are public and also have accessors, so
 * direct access and the accessors share one value. No value is parsed, checked or derived here.
 */
package renvodor.com.entity.shop;

public class ShopItemBean {

    /**
     * Every String field here, prices and stock included, is kept as text; arithmetic on them
     * needs parsing, which throws on null or malformed values.
     */
    private String contribution_num;

    private String brand_id;
    private String goods_id;
    private String agent_rate;
    private String goods_name;
    private String pic_cover_mid;
    /**
     * promotion_price, price and market_price are separate texts, and nothing here picks which one
     * to show.
     */
    private String promotion_price;
    private String promotion_type;
    private String price;
    private String promote_id;
    private String market_price;
    private String goods_type;
    private String stock;
    private String pic_id;
    private String sort;
    /**
     * Every is_ field except is_cart stays a String, so its getter returns raw text rather than a
     * boolean.
     */
    private String is_hot;
    private String level_id;
    private String is_repeatpur;
    private String is_recommend;
    private String is_new;
    private String is_one;
    private String is_free;
    private String is_return;
    private String is_discount;
    /**
     * The only int field; its getter maps it to a boolean instead of returning the number.
     */
    private int is_cart;
    private String is_yungou;
    private String is_point;
    private String sales;
    private String pic_cover_small;
    /**
     * group_id_array is a single String, not a list; any splitting is left to callers.
     */
    private String group_id_array;
    private String shipping_fee;
    /**
     * point_exchange_type and point_exchange are stored separately, and nothing here ties one to
     * the other.
     */
    private String point_exchange_type;
    private String point_exchange;
    private String shop_id;
    private String is_favorite;
    /**
     * max_buy is only stored; nothing here compares a quantity against it.
     */
    private String max_buy;

    /**
     * state is stored as given, and no accepted values are defined here.
     */
    private String state;

    /**
     * display_point and display_price are stored text, not computed from the price or point
     * fields.
     */
    private String display_point;

    private String display_price;

    /**
     * gold_bean_percent is kept as text, and this class does no percentage math.
     */
    private String gold_bean_percent;

    /**
     * Public and also wrapped by getQRcode and setQRcode, so both paths read and write the same
     * field.
     */
    public String QRcode;

    /**
     * picture and picture_src are public too, so they can change without going through their
     * setters.
     */
    public String picture;

    public String picture_src;

    public String getPicture_src() {
        return picture_src;
    }

    public void setPicture_src(String picture_src) {
        this.picture_src = picture_src;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getQRcode() {
        return QRcode;
    }

    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }


    public String getGold_bean_percent() {
        return gold_bean_percent;
    }

    public void setGold_bean_percent(String gold_bean_percent) {
        this.gold_bean_percent = gold_bean_percent;
    }

    public String getContribution_num() {
        return contribution_num;
    }

    public void setContribution_num(String contribution_num) {
        this.contribution_num = contribution_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getAgent_rate() {
        return agent_rate;
    }

    public void setAgent_rate(String agent_rate) {
        this.agent_rate = agent_rate;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPic_cover_mid() {
        return pic_cover_mid;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromote_id() {
        return promote_id;
    }

    public void setPromote_id(String promote_id) {
        this.promote_id = promote_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_repeatpur() {
        return is_repeatpur;
    }

    public void setIs_repeatpur(String is_repeatpur) {
        this.is_repeatpur = is_repeatpur;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_one() {
        return is_one;
    }

    public void setIs_one(String is_one) {
        this.is_one = is_one;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_return() {
        return is_return;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    /**
     * Returns true only when is_cart is exactly 1. For example, 1 gives true, while 0, 2 or -1
     * give false.
     */
    public boolean getIs_cart() {
        return is_cart == 1;
    }

    /**
     * Takes the raw int rather than a boolean, so the value passed is kept as is; only getIs_cart
     * reduces it to true or false.
     */
    public void setIs_cart(int is_cart) {
        this.is_cart = is_cart;
    }

    public String getIs_yungou() {
        return is_yungou;
    }

    public void setIs_yungou(String is_yungou) {
        this.is_yungou = is_yungou;
    }

    public String getIs_point() {
        return is_point;
    }

    public void setIs_point(String is_point) {
        this.is_point = is_point;
    }



    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    /**
     * pic_cover_small, pic_cover_mid and picture_src are separate fields, and none falls back to
     * another when empty.
     */
    public String getPic_cover_small() {
        return pic_cover_small;
    }

    public void setPic_cover_small(String pic_cover_small) {
        this.pic_cover_small = pic_cover_small;
    }

    public String getGroup_id_array() {
        return group_id_array;
    }

    public void setGroup_id_array(String group_id_array) {
        this.group_id_array = group_id_array;
    }

    /**
     * Returns shipping_fee as text, with no default substituted when it is null.
     */
    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getPoint_exchange_type() {
        return point_exchange_type;
    }

    public void setPoint_exchange_type(String point_exchange_type) {
        this.point_exchange_type = point_exchange_type;
    }

    public String getPoint_exchange() {
        return point_exchange;
    }

    public void setPoint_exchange(String point_exchange) {
        this.point_exchange = point_exchange;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Returns the stored text unchanged; it may be null if the source left it out.
     */
    public String getDisplay_price() {
        return display_price;
    }

    public void setDisplay_price(String display_price) {
        this.display_price = display_price;
    }

    public String getDisplay_point() {
        return display_point;
    }

    public void setDisplay_point(String display_point) {
        this.display_point = display_point;
    }
}
