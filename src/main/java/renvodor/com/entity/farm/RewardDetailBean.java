package renvodor.com.entity.farm;

import java.util.List;

/**
 * One page of reward records.
 */
public class RewardDetailBean {

    private List<RewardDetailItemBean> list;

    public List<RewardDetailItemBean> getList() {
        return list;
    }
}
