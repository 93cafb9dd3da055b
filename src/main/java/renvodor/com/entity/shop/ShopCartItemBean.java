/*
 * Models a shopping cart grouped by shop: each ShopCartItemBean holds one shop's details and a
 * list of GoodsBean lines, and each line may carry a PictureInfoBean and a list of SKU entries.
 * None of the three classes declares a constructor, so each is built empty and filled through
 * setters, and every object field stays null until set. Apart from the shop's isChoose(), every
 * method only reads or writes one field. Selection lives on the lines: GoodsBean.setChoose changes
 * what the shop's isChoose() returns. Prices, stock and limits are kept as strings, so callers
 * parse them before any arithmetic or comparison.
 */
package renvodor.com.entity.shop;

import java.util.List;

/**
 * One shop's group in the cart, holding the goods chosen from that shop.
 */
public class ShopCartItemBean {

    /**
     * Written by setChoose() but never read by isChoose(), which works from the goods instead.
     */
    private boolean isChoose;//自定义字段，店铺是否选中
    /**
     * These shop-level strings are copied in as given; GoodsBean carries fields of the same names,
     * and nothing in this class keeps the two sets in step.
     */
    private String co_id;
    private String company_name;
    private String contribution_num;
    private String gold_bean_num;
    /**
     * Starts null because there is no constructor, so isChoose() throws NullPointerException until
     * setGoods has been called with a list.
     */
    private List<GoodsBean> goods;

    private String shop_id;
    private String shop_logo;
    private String shop_name;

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

    /**
     * Returns the stored list itself, so adding or removing items through it, or changing their
     * flags, directly changes what isChoose() reports next.
     */
    public List<GoodsBean> getGoods() {
        return goods;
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

    /**
     * A shop counts as chosen only when every one of its goods is chosen, so to select a shop set
     * each item's choose flag. The loop does not stop at the first unchosen item, but the result
     * is the same. For example, goods flags true, false, true give false. An empty goods list
     * gives true, and a null goods list throws NullPointerException.
     */
    public boolean isChoose() {
        boolean choose = true;
        // A null element in the list throws NullPointerException on the next line, so every entry
        // must be a real GoodsBean.
        for (GoodsBean goodsBean : goods) {
            // Reads the item's private field directly rather than calling its isChoose(), so a
            // subclass of GoodsBean that overrides isChoose() would not change the shop's result.
            if (!goodsBean.isChoose) {//商品没有都选中，则店铺视为没有选中
                choose = false;
            }
        }
        return choose;
    }

    /**
     * Only stores the flag; isChoose() ignores it, so the shop's selection comes from its goods.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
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

    /**
     * Stores the caller's list without copying it; later changes the caller makes to that list
     * show up in isChoose() and getGoods().
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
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


    /**
     * One cart line: a single SKU of a product with its quantity, prices, limits and shop details.
     */
    public static class GoodsBean {

        /**
         * Defaults to false, so newly built goods start unchosen. Any shop with at least one item
         * then reads as unchosen until its items are set.
         */
        private boolean isChoose;
        /**
         * Every field here except num, sku_list and picture_info is a String, and with no
         * constructor all of them start null, so a getter can return null for any value the source
         * did not fill in.
         */
        private String avail_gold_bean;
        private String bl_id;
        private String buyer_id;
        private String cart_id;
        private String co_id;
        private String company_name;
        private String contribution_num;
        private String gold_bean_num;
        private String goods_picture;
        /**
         * These three values are strings, not booleans, so any test on them has to compare text
         * with equals rather than use them as conditions.
         */
        private String is_free;
        private String is_one;
        private String is_point;
        /**
         * Integer.parseInt throws NumberFormatException on null or on text that is not a whole
         * number, so a bounds check built from these strings should handle both cases.
         */
        private String max_buy;
        private String min_buy;
        /**
         * The only numeric field here. min_buy, max_buy and stock are strings, so bounds checks on
         * num need parsing, e.g. Integer.parseInt(stock).
         */
        private int num;
        private String point_exchange;
        private String point_exchange_type;
        /**
         * Parsing with new BigDecimal(price) keeps every decimal digit exactly, whereas
         * Double.parseDouble may round, which matters when several prices are summed; both calls
         * throw on null or non-numeric text.
         */
        private String price;
        /**
         * Kept as a string, like price; parse it before comparing or adding.
         */
        private String promotion_price;
        /**
         * Fee and fee type are stored separately as strings; nothing here works out a shipping
         * amount from them.
         */
        private String shipping_fee;
        private String shipping_fee_type;
        /**
         * Repeats the shop fields of the enclosing group, and nothing here checks that the values
         * match the ShopCartItemBean that holds this item.
         */
        private String shop_id;
        private String shop_logo;
        private String shop_name;
        /**
         * sku_id and sku_name are set independently of sku_list; nothing in this class checks that
         * sku_id matches an entry of that list.
         */
        private String sku_id;
        private String sku_name;
        private String stock;

        private String goods_id;
        private String goods_name;
        /**
         * Null if the source has no SKU list; check before use.
         */
        private List<ShopDetailBean.SkuListBean> sku_list;
        /**
         * Null until setPicture_info is called, so a chain such as
         * getPicture_info().getPic_cover() needs a null check first.
         */
        private PictureInfoBean picture_info;

        public String getAvail_gold_bean() {
            return avail_gold_bean;
        }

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

        public String getIs_free() {
            return is_free;
        }

        public String getIs_one() {
            return is_one;
        }

        public String getIs_point() {
            return is_point;
        }

        public String getMax_buy() {
            return max_buy;
        }

        public String getMin_buy() {
            return min_buy;
        }

        /**
         * Returns 0 when setNum was never called, since an int field defaults to zero.
         */
        public int getNum() {
            return num;
        }

        public PictureInfoBean getPicture_info() {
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

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getShipping_fee_type() {
            return shipping_fee_type;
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
         * Returns the stored list itself, not a copy, so changes made through it affect this item.
         */
        public List<ShopDetailBean.SkuListBean> getSku_list() {
            return sku_list;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getStock() {
            return stock;
        }

        /**
         * Returns the stored flag, which the outer isChoose() reads for every item.
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setAvail_gold_bean(String avail_gold_bean) {
            this.avail_gold_bean = avail_gold_bean;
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

        /**
         * This flag decides the shop-level result of ShopCartItemBean.isChoose().
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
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

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public void setIs_one(String is_one) {
            this.is_one = is_one;
        }

        public void setIs_point(String is_point) {
            this.is_point = is_point;
        }

        public void setMax_buy(String max_buy) {
            this.max_buy = max_buy;
        }

        public void setMin_buy(String min_buy) {
            this.min_buy = min_buy;
        }

        /**
         * Accepts any int, zero and negative values included; nothing here checks it against
         * stock, min_buy or max_buy.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public void setPicture_info(PictureInfoBean picture_info) {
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

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public void setShipping_fee_type(String shipping_fee_type) {
            this.shipping_fee_type = shipping_fee_type;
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
         * Keeps the caller's list by reference; passing null brings back the unset state that
         * getSku_list then returns.
         */
        public void setSku_list(List<ShopDetailBean.SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * Image record for a cart item, with cover, size and spec strings for each variant.
         */
        public static class PictureInfoBean {

            /**
             * Every field of this class is a String that starts null; the class only holds values
             * and derives none of them from others.
             */
            private String shop_id;
            private String upload_type;
            /**
             * Kept as text, so ordering or comparing upload times needs parsing in whatever format
             * the source uses.
             */
            private String upload_time;
            private String pic_name;
            private String pic_size;
            private String pic_spec;
            private String pic_cover;
            private String pic_cover_micro;
            private String pic_cover_mid;
            private String pic_tag;
            private String album_id;
            /**
             * A string flag like the ones on GoodsBean, so it must be compared as text.
             */
            private String is_wide;
            /**
             * domain, bucket and the cover strings are stored separately; nothing in this class
             * combines them into one location.
             */
            private String domain;
            private String bucket;

            /**
             * The big, small, mid and micro versions of cover, size and spec are each set on their
             * own, so filling one size does not fill the others, and any of them can be null while
             * pic_cover is set.
             */
            private String pic_cover_big;
            private String pic_cover_small;
            private String pic_id;
            private String pic_size_big;
            private String pic_size_micro;
            private String pic_size_mid;
            private String pic_size_small;
            private String pic_spec_big;
            private String pic_spec_micro;
            private String pic_spec_mid;
            private String pic_spec_small;

            public String getAlbum_id() {
                return album_id;
            }

            public String getBucket() {
                return bucket;
            }

            public String getDomain() {
                return domain;
            }

            public String getIs_wide() {
                return is_wide;
            }

            /**
             * Returns only the plain cover value; the sized covers come from their own getters and
             * are not used as a fallback when this one is null.
             */
            public String getPic_cover() {
                return pic_cover;
            }

            public String getPic_cover_big() {
                return pic_cover_big;
            }

            public String getPic_cover_micro() {
                return pic_cover_micro;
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

            public String getPic_name() {
                return pic_name;
            }

            public String getPic_size() {
                return pic_size;
            }

            public String getPic_size_big() {
                return pic_size_big;
            }

            public String getPic_size_micro() {
                return pic_size_micro;
            }

            public String getPic_size_mid() {
                return pic_size_mid;
            }

            public String getPic_size_small() {
                return pic_size_small;
            }

            public String getPic_spec() {
                return pic_spec;
            }

            public String getPic_spec_big() {
                return pic_spec_big;
            }

            public String getPic_spec_micro() {
                return pic_spec_micro;
            }

            public String getPic_spec_mid() {
                return pic_spec_mid;
            }

            public String getPic_spec_small() {
                return pic_spec_small;
            }

            public String getPic_tag() {
                return pic_tag;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getUpload_time() {
                return upload_time;
            }

            public String getUpload_type() {
                return upload_type;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIs_wide(String is_wide) {
                this.is_wide = is_wide;
            }

            public void setPic_cover(String pic_cover) {
                this.pic_cover = pic_cover;
            }

            public void setPic_cover_big(String pic_cover_big) {
                this.pic_cover_big = pic_cover_big;
            }

            public void setPic_cover_micro(String pic_cover_micro) {
                this.pic_cover_micro = pic_cover_micro;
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

            public void setPic_name(String pic_name) {
                this.pic_name = pic_name;
            }

            public void setPic_size(String pic_size) {
                this.pic_size = pic_size;
            }

            public void setPic_size_big(String pic_size_big) {
                this.pic_size_big = pic_size_big;
            }

            public void setPic_size_micro(String pic_size_micro) {
                this.pic_size_micro = pic_size_micro;
            }

            public void setPic_size_mid(String pic_size_mid) {
                this.pic_size_mid = pic_size_mid;
            }

            public void setPic_size_small(String pic_size_small) {
                this.pic_size_small = pic_size_small;
            }

            public void setPic_spec(String pic_spec) {
                this.pic_spec = pic_spec;
            }

            public void setPic_spec_big(String pic_spec_big) {
                this.pic_spec_big = pic_spec_big;
            }

            public void setPic_spec_micro(String pic_spec_micro) {
                this.pic_spec_micro = pic_spec_micro;
            }

            public void setPic_spec_mid(String pic_spec_mid) {
                this.pic_spec_mid = pic_spec_mid;
            }

            public void setPic_spec_small(String pic_spec_small) {
                this.pic_spec_small = pic_spec_small;
            }

            public void setPic_tag(String pic_tag) {
                this.pic_tag = pic_tag;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public void setUpload_time(String upload_time) {
                this.upload_time = upload_time;
            }

            public void setUpload_type(String upload_type) {
                this.upload_type = upload_type;
            }

        }
    }
}
