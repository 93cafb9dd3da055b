/*
 * One-string holder that Gson fills from "data_value" or any of six alternate keys, so several
 * single-field responses can share this one type.
 */
package renvodor.com.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 只有一个数据字段的简单实体
 *
 */
public class SimpleData {

    //方便在多个地方使用一下，但是参数不能一样

    @SerializedName(alternate = {"rand_number", "sms_mark", "order_id", "shop_id", "price", "other_user_id"}, value = "data_value")
    private String data;

    public String getData() {
        return data;
    }
}
