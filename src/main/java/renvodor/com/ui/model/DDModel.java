/*
 * Models one page of the order list: paging fields as text plus a list of orders. Each order
 * carries its goods as GetGoodsInfoModel entries, along with amounts, action flags, shipping and
 * consignee details. Everything is a String, so counts and money must be parsed by the caller, and
 * a missing field reads as null. The whole graph is Serializable, which lets one order with its
 * goods be passed in an Intent, so GetGoodsInfoModel must stay Serializable too.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.network.NewShopBaseModel;

/**
 * One page of the partner shop order list.
 */
public class DDModel extends NewShopBaseModel implements Serializable {
    public String page;
    public String page_count;
    public ArrayList<DDModel_item> list;

    public String getPage() {
        return page;
    }

    public String getPage_count() {
        return page_count;
    }

    public ArrayList<DDModel_item> getList() {
        return list;
    }

    /**
     * One order. The isPay/isCancel/isSign/isDelete flags are "1" when that action is offered.
     * Passed to the detail screen as a Serializable extra.
     */
    public static class DDModel_item implements Serializable {
        public String order_id;
        public String order_sn;
        public String ostatus;
        public String host_path;
        /**
         * Goods of this order, reusing the product model. It is null when not filled in.
         */
        public ArrayList<GetGoodsInfoModel> goodsList;
        public String goodsNum;
        public String goods_amount;
        public String order_amount;
        /**
         * The action flags are strings, so test them with "1".equals(...) rather than parsing. A
         * missing flag is null and then reads as not offered.
         */
        public String isPay;
        public String isCancel;
        public String isSign;
        public String isDelete;
        public String shipping_name;
        public String invoice_no;
        /**
         * The underscore-prefixed time fields keep the underscore in their getter names,
         * get_add_time and get_pay_time.
         */
        public String _add_time;
        public String _pay_time;
        public String consignee;
        public String mobile;
        public String merger_name;
        public String address;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getHost_path() {
            return host_path;
        }

        public ArrayList<GetGoodsInfoModel> getGoodsList() {
            return goodsList;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public String getIsSign() {
            return isSign;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public String get_add_time() {
            return _add_time;
        }

        public String get_pay_time() {
            return _pay_time;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMerger_name() {
            return merger_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
