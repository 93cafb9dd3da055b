/*
 * String keys for values kept in the sp store; every field of an interface is implicitly public
 * static final, so the explicit modifiers on the later keys change nothing. Only the string value
 * is what gets stored, so a constant may be renamed freely, but changing its string leaves data
 * saved under the old text unreachable. Each key must stay unique, because two constants with
 * equal text would read and overwrite the same entry.
 */
package renvodor.com.constant;

/**
 * 保存到sp的key
 */
public interface SPConfig {

    /**
     * 设备UUID
     */
    String DEVICE_UUID = "device_uuid";

    /**
     * 当前活跃的系统配置信息
     */
    String SYSTEM_CONFIG = "system_config";

    /**
     * 当前登录的账户信息
     */
    String AUTH_INFO = "auth_info";

    /**
     * 缓存的登录用户的userName
     */
    String LOGIN_USER_NAME = "login_user_name";

    /**
     * 缓存的登录用户的password
     */
    String LOGIN_USER_password = "LOGIN_USER_password";

    /**
     * 是否已经浏览过了引导页
     */
    String SP_HAD_VIEW_GUIDE = "sp_had_view_guide_v1";

    /**
     * 已经阅读过的公告编号
     */
    String LAST_NOTICE_ID = "last_notice_id";

    /**
     * 忽略更新的日期
     */
    public final static String UPGRADE_IGNORE_DATE = "update_ignore_date";

    /***
     * 缓存我的钱包的信息
     */
    public final static String WALLET_INFO = "wallet_info";

    /***
     * 币种
     */
    public final static String CURRENCY_INFO = "currency_info";

    /**
     * 用户信息
     */
    public final static String USER_INFO = "user_info";


    /**
     * 当前设备的定位城市
     */
    public final static String USER_LOCATION_CITY = "user_location_city";

    /**
     * 当前设备的定位-经度
     */
    public final static String USER_LOCATION_LNG = "user_location_lng";

    /**
     * 当前设备的定位-纬度
     */
    public final static String USER_LOCATION_LAT = "user_location_lat";

    /**
     * 同意个人隐私
     */
    public final static String AGREED_AGREEMENT = "agreed_agreement";

    /**
     * 直播礼物缓存
     */
    public final static String LIVE_GIFT_LIST = "live_gift_list";

    /**
     * IM 助手
     */
    public final static String SHOP_IM_HELPERS = "shop_im_helpers";

    /***
     * 认证的信息
     */
    public final static String USER_CERTIFICATION_INFO = "user_certification_info";

    /**
     * 发布动态条件
     */
    public final static String SEND_DYNAMIC_INFO = "send_dynamic_info";

    /**
     * The stored text is the constant name in lower case; as with every key here, keep it stable
     * once data has been saved under it.
     */
    public final static String CHAT_GROUP_ADMIN_CHANGED = "chat_group_admin_changed";

    /**
     * Key text matches the constant name in lower case.
     */
    public final static String SMS_REMARK = "sms_remark";

    /**
     * Key text matches the constant name in lower case.
     */
    public final static String MSA_OAID = "msa_oaid";

    /**
     * The stored text drops the "user_" prefix that the constant name carries, so searching saved
     * data for the name's text will not find this entry.
     */
    public final static String USER_SOCIAL_LIMIT_AVAILABLE = "social_limit_available";

}
