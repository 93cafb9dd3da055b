/*
 * Holds four string fields, one per order stage, exposed only through plain getters and setters;
 * nothing parses or validates them, so a null or non-numeric value passes through unchanged.
 */
package com.dradetix.android.entity.shop;

public class OrderStatusBean {
    private String comment_order;//待评论
    private String get_order;//待收货
    private String sale_order;//售后商品
    private String wait_pay_order;//待付款

    /**
     * Returns the stored value as is, which stays null until the setter is called.
     */
    public String getComment_order() {
        return comment_order;
    }

    public String getGet_order() {
        return get_order;
    }

    public String getSale_order() {
        return sale_order;
    }

    public String getWait_pay_order() {
        return wait_pay_order;
    }

    public void setComment_order(String comment_order) {
        this.comment_order = comment_order;
    }

    public void setGet_order(String get_order) {
        this.get_order = get_order;
    }

    public void setSale_order(String sale_order) {
        this.sale_order = sale_order;
    }

    public void setWait_pay_order(String wait_pay_order) {
        this.wait_pay_order = wait_pay_order;
    }
}
