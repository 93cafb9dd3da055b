/*
 * Contract for filter options: each one exposes a tag, a value and a chosen flag.
 */
package renvodor.com.entity;

/**
 * 通用实体,高级筛选
 *
 */
public interface CommonFilterBean {

    public String getTag();
    public String getValue();

    public boolean getChoose();
}
