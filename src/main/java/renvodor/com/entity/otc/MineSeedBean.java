/*
 * Holds one list result for seed records: a count, the item rows and a nested data block, all
 * filled through setters and returned as stored.
 */
package renvodor.com.entity.otc;

import java.util.List;

/**
 * Same shape as MineContributeBean, except that data carries point and point_freeze.
 */
public class MineSeedBean {

    /**
     * Kept as a string, so callers must parse it and handle null before any arithmetic.
     */
    private String count;
    /**
     * Null until setData is called, so check it before reading point values.
     */
    private DataBean data;
    /**
     * Uses the same item type as MineContributeBean.
     */
    private List<OtcAccountBookItemBean> list;

    public String getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public List<OtcAccountBookItemBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<OtcAccountBookItemBean> list) {
        this.list = list;
    }

    /**
     * Static nested class. Both values stay strings and are null until set.
     */
    public static class DataBean {

        private String point;
        private String point_freeze;

        public String getPoint() {
            return point;
        }

        public String getPoint_freeze() {
            return point_freeze;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPoint_freeze(String point_freeze) {
            this.point_freeze = point_freeze;
        }
    }
}
