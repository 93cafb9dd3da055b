/*
 * Holds one shop banner advertisement as strings and adapts it to the BannerItem interface. Each
 * field has a plain getter and setter. getImage and getUrl are the two interface methods, and they
 * return adv_image and adv_url, so a banner view reading through BannerItem sees the same values
 * as the advertisement getters. No field is parsed or checked, so counts and sort positions stay
 * strings.
 */
package com.dradetix.android.entity.shop;

import com.dradetix.android.ui.adapter.banner.BannerItem;

public class ShopBannerItemBean implements BannerItem {

    private String adv_code;
    private String adv_id;
    private String adv_image;
    private String adv_title;
    private String adv_url;
    private String ap_id;
    private String background;
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    private String click_num;
    private String position_id;
    private String shop_group_id;
    private String slide_sort;

    public String getAdv_code() {
        return adv_code;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public String getAp_id() {
        return ap_id;
    }

    public String getBackground() {
        return background;
    }

    public String getClick_num() {
        return click_num;
    }

    /**
     * Interface view of the image: reads adv_image, so setAdv_image changes what a banner shows.
     */
    @Override
    public String getImage() {
        return adv_image;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getShop_group_id() {
        return shop_group_id;
    }

    public String getSlide_sort() {
        return slide_sort;
    }

    /**
     * Interface view of the link: returns adv_url directly, and is null until setAdv_url runs.
     */
    @Override
    public String getUrl() {
        return adv_url;
    }

    public void setAdv_code(String adv_code) {
        this.adv_code = adv_code;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public void setAp_id(String ap_id) {
        this.ap_id = ap_id;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setShop_group_id(String shop_group_id) {
        this.shop_group_id = shop_group_id;
    }

    public void setSlide_sort(String slide_sort) {
        this.slide_sort = slide_sort;
    }

}
