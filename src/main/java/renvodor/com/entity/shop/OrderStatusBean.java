/*
 * Holds four order status values as text, with one getter and setter each and no parsing or
 * checks.
 */
package renvodor.com.entity.shop;

public class OrderStatusBean {


    /**
     * wait_pay_order : 0
     * get_order : 0
     * comment_order : 0
     * sale_order : 0
     */

    private String wait_pay_order;
    /**
     * All four fields are Strings, so using one as a number needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String get_order;
    private String comment_order;
    private String sale_order;

    public String getWait_pay_order() {
        return wait_pay_order;
    }

    public void setWait_pay_order(String wait_pay_order) {
        this.wait_pay_order = wait_pay_order;
    }

    public String getGet_order() {
        return get_order;
    }

    public void setGet_order(String get_order) {
        this.get_order = get_order;
    }

    public String getComment_order() {
        return comment_order;
    }

    public void setComment_order(String comment_order) {
        this.comment_order = comment_order;
    }

    public String getSale_order() {
        return sale_order;
    }

    public void setSale_order(String sale_order) {
        this.sale_order = sale_order;
    }
}
