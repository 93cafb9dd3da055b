/*
 * Holds one page of contribution data: a count as a string, a nested DataBean with a share figure,
 * and the list of account-book items. Any of the three may be null when not set.
 */
package renvodor.com.entity.otc;

import java.util.List;

public class MineContributeBean {

    private String count;
    private DataBean data;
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
     * Static nested type, so it can be built without an outer instance; it holds only the share
     * string.
     */
    public static class DataBean {

        private String share;

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }

}
