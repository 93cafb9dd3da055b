/*
 * Holds one shop banner advertisement as text fields with plain accessors, and serves it to banner
 * code through the BannerBean interface. getImage and getUrl read the same adv_image and adv_url
 * fields as getAdv_image and getAdv_url, so a banner shows whatever those setters last stored. No
 * value is parsed or checked here.
 */
package renvodor.com.entity.shop;

import renvodor.com.ui.adapter.banner.BannerBean;

public class ShopBannerItemBean implements BannerBean {


    /**
     * adv_id
     * shop_group_id : 1
     * position_id : 1
     * ap_id : 1
     * adv_title : 1
     * adv_url : 1
     * adv_image : 1
     * slide_sort : 1
     * click_num : 1
     * background : 1
     * adv_code : 1
     */

    private String adv_id;
    /**
     * Every field is a String, including the sort and click values, so numeric ordering or
     * counting must parse them first.
     */
    private String shop_group_id;
    private String position_id;
    private String ap_id;
    private String adv_title;
    private String adv_url;
    private String adv_image;
    /**
     * slide_sort is text, so sorting by it as strings would put "10" before "9"; it must be parsed
     * to compare as numbers.
     */
    private String slide_sort;
    private String click_num;
    private String background;
    private String adv_code;

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public String getShop_group_id() {
        return shop_group_id;
    }

    public void setShop_group_id(String shop_group_id) {
        this.shop_group_id = shop_group_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getAp_id() {
        return ap_id;
    }

    public void setAp_id(String ap_id) {
        this.ap_id = ap_id;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public String getSlide_sort() {
        return slide_sort;
    }

    public void setSlide_sort(String slide_sort) {
        this.slide_sort = slide_sort;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAdv_code() {
        return adv_code;
    }

    public void setAdv_code(String adv_code) {
        this.adv_code = adv_code;
    }

    /**
     * Image source for BannerBean; it returns adv_image, so it stays null until that field is set.
     */
    @Override
    public String getImage() {
        return adv_image;
    }

    /**
     * Link for BannerBean; it returns adv_url directly, with no fallback when that value is null
     * or blank.
     */
    @Override
    public String getUrl() {
        return adv_url;
    }
}
