/*
 * Groups income way entries into three lists keyed alipay, bank and wechat.
 */
package renvodor.com.entity.otc;

import java.util.List;

public class IncomeWayGroupBean {

    public List<IncomeWayListBean> alipay;
    public List<IncomeWayListBean> bank;
    public List<IncomeWayListBean> wechat;

}
