/*
 * Holds one page of nearby merchants as SJModel entries. page is the only field with a setter, and
 * list stays null until filled.
 */
package renvodor.com.ui.model;

import java.util.ArrayList;

/**
 * One page of nearby merchants.
 */
public class FjsjModel {
    public String page;
    public String pageSize;
    public ArrayList<SJModel> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<SJModel> getList() {
        return list;
    }
}
