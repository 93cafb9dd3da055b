/*
 * One task entry, mapped field by field from JSON. Because the class has an implicit no-arg
 * constructor, Gson runs the field initializers, so platform stays 4 when the JSON omits it.
 */
package renvodor.com.entity.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskListBean implements Serializable{
    public String id;               //任务ID
    public int type;                //任务类型
    public int is_certification;    //是否认证
    public String add_time;         //添加时间
    public int is_accomplish;       //是否完成
    public int platform = 4;        //任务平台
    public long news_id;        //视频ID,视频奖励用到
    public String android_url;

    /**
     * Gson reads this from "content_value", or from "content" or "desc" when those keys appear
     * instead, and it always writes it back as "content_value".
     */
    @SerializedName(value="content_value", alternate={"content", "desc"}) public String content;
    @SerializedName(value="name_value", alternate={"name", "title"}) public String name;

}
