/*
 * Pairs one list of InfoListBean entries with a pageModel value, both filled by field name and
 * exposed through plain public fields and accessors.
 */
package renvodor.com.ui.model;

import java.util.ArrayList;

import renvodor.com.entity.info.InfoListBean;

public class GGmodel {

    public pageModel page;
    public ArrayList<InfoListBean> list;

    public pageModel getPage() {
        return page;
    }

    public void setPage(pageModel page) {
        this.page = page;
    }

    public ArrayList<InfoListBean> getList() {
        return list;
    }

    public void setList(ArrayList<InfoListBean> list) {
        this.list = list;
    }
}
