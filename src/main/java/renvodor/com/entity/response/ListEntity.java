/*
 * Wraps a list payload whose JSON key may vary.
 */
package renvodor.com.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEntity<T> {

    /**
     * Gson fills this field from any of the keys list_value, list or rows, and writes it back as
     * list_value. With no setter, only such reflection sets it.
     */
    @SerializedName(value = "list_value",alternate = {"list","rows"})
    private List<T> list;


    public List<T> getList() {
        return list;
    }

}
