/*
 * Gson model for an advert space; space reads from space_value, pos or space.
 */
package renvodor.com.entity.advert;

import com.google.gson.annotations.SerializedName;

public class AdvertSpaceListBean {
    public String id;
    //注意指定有两个属性对应同一个字段
    @SerializedName(value = "space_value",alternate = {"pos","space"})
    public String space;
}
