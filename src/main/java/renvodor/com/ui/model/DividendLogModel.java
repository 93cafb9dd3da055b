/*
 * Holds the commission log as a list of entries whose amounts, level, status and time are all
 * text. Both classes are Serializable so the list can be handed between screens. list is null when
 * not filled in.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.network.NewShopBaseModel;

/**
 * Partner shop commission (dividend) log.
 */
public class DividendLogModel extends NewShopBaseModel implements Serializable {
    public ArrayList<DividendLog_itemModel> list;

    public ArrayList<DividendLog_itemModel> getList() {
        return list;
    }

    /**
     * One commission entry; add_time is a Unix timestamp in seconds.
     */
    public static class DividendLog_itemModel implements Serializable {
        public String award_name;
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, e.g. "60"
         * becomes 60000 ms.
         */
        public String add_time;
        public String role_name;
        public String level;
        public String dividend_amount;
        public String dividend_repur;
        public String status;
        public String buy_uid;

        public String getAward_name() {
            return award_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getLevel() {
            return level;
        }

        public String getDividend_amount() {
            return dividend_amount;
        }

        public String getDividend_repur() {
            return dividend_repur;
        }

        public String getStatus() {
            return status;
        }

        public String getBuy_uid() {
            return buy_uid;
        }
    }
}
