/*
 * Delivers a list of InfoListBean items or a failure message. Both callbacks also carry pageNo as
 * a string.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.entity.info.InfoListBean;
import renvodor.com.network.BaseView;

public interface GongG_listView extends BaseView{
    void GongG_listSeccuss(ArrayList<InfoListBean> data, String pageNo);
    void GongG_listFail(String msg, String pageNo);
}
