/*
 * A Gson data holder for one goods detail response. The outer class carries goods, shop, cart and
 * buyer values plus a list of SkuListBean entries, one per SKU. Gson fills each field from the
 * JSON key spelled exactly like the field name; qRcode is the only field with an annotation. The
 * getters and setters only read and write fields, with no checks, conversion or copying, so
 * callers may use them in any order.
 */
package renvodor.com.entity.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 物料详情
 */
public class ShopDetailBean {

    /**
     * Each field binds to the JSON key with its exact spelling, so renaming a field, for example
     * to camelCase, leaves it null after parsing unless a SerializedName annotation keeps the old
     * key.
     */
    private String bl_id;
    private String buyer_id;
    private String cart_id;
    private String co_id;
    private String company_name;
    private String contribution_num;
    private String gold_bean_num;
    private String goods_id;
    private String goods_name;
    private String goods_picture;
    /**
     * max_buy and min_buy are stored independently, and nothing in this bean compares them, so a
     * caller that enforces a purchase range must read and compare both itself.
     */
    private String max_buy;
    private String min_buy;
    /**
     * This is the only primitive field. When the key is missing, num stays 0, while every String
     * field stays null. Numeric-looking values such as price, stock, max_buy and min_buy stay as
     * text, so the caller must parse them and handle null or non-numeric input.
     */
    private int num;
    /**
     * This type is shared with the cart item bean, so any change to
     * ShopCartItemBean.GoodsBean.PictureInfoBean also changes how this field is parsed.
     */
    private ShopCartItemBean.GoodsBean.PictureInfoBean picture_info;
    private String point_exchange;
    private String point_exchange_type;
    /**
     * price and promotion_price are separate keys, and the bean never picks between them; a caller
     * showing one price must decide which applies, for example when promotion_price is null.
     */
    private String price;
    private String promotion_price;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    /**
     * The outer sku_id is not linked to any entry of sku_list; to find the matching entry, a
     * caller must search the list by SkuListBean.getSku_id.
     */
    private String sku_id;
    /**
     * This is null when the response carries no list, while an empty JSON array gives an empty
     * list.
     */
    private List<SkuListBean> sku_list;
    private String sku_name;
    /**
     * This top-level stock is separate from the stock of each SkuListBean entry, and no sum or
     * check ties them together.
     */
    private String stock;

    public String getBl_id() {
        return bl_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getCo_id() {
        return co_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContribution_num() {
        return contribution_num;
    }

    public String getGold_bean_num() {
        return gold_bean_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public String getMax_buy() {
        return max_buy;
    }

    public String getMin_buy() {
        return min_buy;
    }

    /**
     * A result of 0 can mean either that the response sent 0 or that the key was absent, because
     * the int field has no null state to tell them apart.
     */
    public int getNum() {
        return num;
    }

    /**
     * This returns null when the response had no picture_info key, so callers must check before
     * reading the nested bean.
     */
    public ShopCartItemBean.GoodsBean.PictureInfoBean getPicture_info() {
        return picture_info;
    }

    public String getPoint_exchange() {
        return point_exchange;
    }

    public String getPoint_exchange_type() {
        return point_exchange_type;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSku_id() {
        return sku_id;
    }

    /**
     * This returns the stored list itself, so a caller that adds or removes entries changes this
     * bean.
     */
    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getStock() {
        return stock;
    }

    public void setBl_id(String bl_id) {
        this.bl_id = bl_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContribution_num(String contribution_num) {
        this.contribution_num = contribution_num;
    }

    public void setGold_bean_num(String gold_bean_num) {
        this.gold_bean_num = gold_bean_num;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public void setMin_buy(String min_buy) {
        this.min_buy = min_buy;
    }

    /**
     * Any int is accepted, including negatives, because no range is checked here.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setPicture_info(ShopCartItemBean.GoodsBean.PictureInfoBean picture_info) {
        this.picture_info = picture_info;
    }

    public void setPoint_exchange(String point_exchange) {
        this.point_exchange = point_exchange;
    }

    public void setPoint_exchange_type(String point_exchange_type) {
        this.point_exchange_type = point_exchange_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * The given list is stored by reference, so later changes to it show through getSku_list;
     * passing null restores the state of a response with no list.
     */
    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * One entry of sku_list. Its goods_id, sku_id, price and stock share names with the outer bean
     * but are separate values, parsed per entry.
     */
    public static class SkuListBean {

        /**
         * attr_value_items and attr_value_items_format are both kept as raw strings, and nothing
         * here keeps the two consistent.
         */
        private String attr_value_items;
        private String attr_value_items_format;
        /**
         * Each entry carries its own cny_price, cost_price, market_price, member_price, price and
         * promote_price strings. None is computed from another here, so they can disagree.
         */
        private String cny_price;
        private String code;
        private String cost_price;
        /**
         * create_date and update_date stay as raw strings with no date parsing, so their format is
         * whatever the response sends.
         */
        private String create_date;
        private String goods_id;
        private String market_price;
        private String member_price;
        private String picture;
        private String price;
        private String promote_price;
        /**
         * The JSON key is "QRcode". Without this annotation Gson would look for "qRcode" and leave
         * the field null.
         */
        @SerializedName("QRcode")
        private String qRcode;
        /**
         * This sku_id is the value to compare against the outer bean's sku_id when looking up the
         * selected entry.
         */
        private String sku_id;
        private String sku_name;
        /**
         * stock is text per entry, so a caller comparing it with a quantity must parse it and
         * handle null or non-numeric input first.
         */
        private String stock;
        private String update_date;

        public String getAttr_value_items() {
            return attr_value_items;
        }

        public String getAttr_value_items_format() {
            return attr_value_items_format;
        }

        public String getCny_price() {
            return cny_price;
        }

        public String getCode() {
            return code;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getStock() {
            return stock;
        }

        public String getUpdate_date() {
            return update_date;
        }

        /**
         * The accessor names follow the field name qRcode, not the JSON key.
         */
        public String getqRcode() {
            return qRcode;
        }

        /**
         * Like every setter here, this only replaces the field, and the bean keeps no relation
         * between attr_value_items and the format string.
         */
        public void setAttr_value_items(String attr_value_items) {
            this.attr_value_items = attr_value_items;
        }

        public void setAttr_value_items_format(String attr_value_items_format) {
            this.attr_value_items_format = attr_value_items_format;
        }

        public void setCny_price(String cny_price) {
            this.cny_price = cny_price;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        /**
         * This writes the field that Gson fills from the "QRcode" key. When Gson serializes the
         * bean, the same annotation writes it back under "QRcode".
         */
        public void setqRcode(String qRcode) {
            this.qRcode = qRcode;
        }
    }
}
