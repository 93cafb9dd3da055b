package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.network.NewShopBaseModel;

/**
 * A partner shop product: the detail response, an order's goods entry, and the item handed to
 * the checkout screen as a Serializable extra. Prices and counts are text.
 */
public class GetGoodsInfoModel extends NewShopBaseModel implements Serializable {
    public String goods_id;
    public String goods_name;
    public String shop_price;
    public String market_price;
    public String goods_number;
    public String sale_count;
    public String m_goods_desc;
    public ArrayList<ImgModel> imgList;
    public String pic;
    public String goods_img;
    /**
     * Quantity the user picked; set on the client.
     */
    public String goods_shop_number;
    /**
     * Cart line id returned when the product is added to the cart.
     */
    public String rec_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getSale_count() {
        return sale_count;
    }

    public String getM_goods_desc() {
        return m_goods_desc;
    }

    public ArrayList<ImgModel> getImgList() {
        return imgList;
    }

    public String getPic() {
        return pic;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_shop_number() {
        return goods_shop_number;
    }

    public void setGoods_shop_number(String goods_shop_number) {
        this.goods_shop_number = goods_shop_number;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    /**
     * One product image.
     */
    public static class ImgModel implements Serializable {
        public String goods_img;

        public String getGoods_img() {
            return goods_img;
        }
    }
}
