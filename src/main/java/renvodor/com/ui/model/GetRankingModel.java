/*
 * Holds the ranking response. Every value, counts and reward included, is a String and needs
 * parsing for arithmetic. It is neither Serializable nor a NewShopBaseModel subclass, so it cannot
 * be passed as a Serializable extra.
 */
package renvodor.com.ui.model;

import java.util.ArrayList;

/**
 * Daily direct-invite ranking: the list, the user's own count (myzt) and the next update time.
 */
public class GetRankingModel {
    public String myzt;
    public String next;
    public ArrayList<listModel> list;

    public String getMyzt() {
        return myzt;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<listModel> getList() {
        return list;
    }

    public static class listModel {
        public String avatar;
        public String name;
        public String phone;
        public String every_day_ztnum;
        public String reward;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEvery_day_ztnum() {
            return every_day_ztnum;
        }

        public String getReward() {
            return reward;
        }
    }
}
