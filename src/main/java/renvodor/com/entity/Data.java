/*
 * Generic wrapper whose one field Gson fills from the key "data_" or "ratio".
 */
package renvodor.com.entity;

import com.google.gson.annotations.SerializedName;

public class Data<T> {

    @SerializedName(alternate = {"ratio"}, value = "data_")
    private T data;

    public T getData() {
        return data;
    }
}
