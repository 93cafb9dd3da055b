/*
 * Holds one page of the wallet log: page and page_count give the paging position, income and
 * outlay the totals, and list the entries, all kept as text with no parsing or checks. Being
 * Serializable, an instance can go into a Bundle or Intent. This only works while the nested entry
 * class stays Serializable, because serializing list writes every element.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.network.NewShopBaseModel;

/**
 * One page of the partner shop wallet log, with the month's income and outlay totals.
 */
public class AccountLogModel extends NewShopBaseModel implements Serializable {
    public String page;
    public String page_count;
    public String income;
    public String outlay;
    public ArrayList<ListModel> list;

    public String getPage() {
        return page;
    }

    public String getPage_count() {
        return page_count;
    }

    public String getIncome() {
        return income;
    }

    public String getOutlay() {
        return outlay;
    }

    public ArrayList<ListModel> getList() {
        return list;
    }

    /**
     * Must keep implementing Serializable, since the outer model's list holds instances of it.
     */
    public static class ListModel implements Serializable {
        public String from_uid;
        public String balance_money;
        public String suppfund;
        public String change_desc;
        public String change_time;

        public String getFrom_uid() {
            return from_uid;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public String getSuppfund() {
            return suppfund;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public String getChange_time() {
            return change_time;
        }
    }
}
