package renvodor.com.entity.account;

/**
 * 登录第三方的返回
 *
 */
public class LoginPlatformResponse {

    /**
     * 授权token
     */
    public String token;
}
