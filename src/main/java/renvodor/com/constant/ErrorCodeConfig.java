package renvodor.com.constant;

/**
 * 约定使用的错误码
 *
 */
public interface ErrorCodeConfig {

    /**
     * 系统维护错误码
     */
    int SYSTEM_MAINTENANCE = 503;

    /**
     * 授权校验失败
     */
    int AUTH_FAILED = 401;

    /**
     * 添加朋友，需要对方通过
     */
    int ADD_FRIEND_NEED_VERIFY = 504;

    /**
     * 进入群聊，需要验证
     */
    int ADD_GROUP_NEED_VERIFY = 425;

    /**
     * 社交权限受限
     */
    int SOCIAL_SYSTEM_LIMIT = 412;
}
