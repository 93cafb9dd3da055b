package renvodor.com.entity;

/**
 * Android版本更新信息
 *
 */
public class AndroidVersionBean {

    /**
     * 版本号
     */
    public String version;
    /**
     * 下载链接
     */
    public String link;
    /**
     * id
     */
    public int id;
    /**
     * 更新描述
     */
    public String description;
    /**
     * 版本号
     */
    public int version_code;
    /**
     * 是否强制更新
     */
    public int is_forced;
    /**
     * 类型
     */
    public String type;
    /**
     * 微信AppID
     */
    public String wx_appid;
    /**
     * 创建时间
     */
    public String created_at;
    /**
     * 修改时间
     */
    public String updated_at;
}
