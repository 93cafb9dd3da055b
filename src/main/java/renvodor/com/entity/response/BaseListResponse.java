/*
 * Adds a paged list payload to BaseResponse, with a null-tolerant way to read it.
 */
package renvodor.com.entity.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分页的数据
 */
public class BaseListResponse<T> extends BaseResponse<ListEntity<T>> {

    /**
     * Returns a new empty ArrayList when data or its list is null; otherwise it returns the stored
     * list itself, so changes to a non-empty result reach the response.
     */
    public List<T> getListData(){
        return getData() == null || getData().getList() == null ? new ArrayList<T>() : getData().getList();
    }
}
