/*
 * Holds the login tokens and the user info. getToken, getSns_token and getShop_token return a
 * fixed text in place of a null field, so they never return null, while getAccess_token and
 * getNew_shop_token return the raw field. New_shop_token is set through its own setter, separate
 * from setShopToken.
 */
package renvodor.com.entity.account;

/**
 * 保存当前的授权信息
 *
 */
public class AuthBean {
    private String access_token;

    private UserInfoBean user;

    private String New_shop_token;
    private String shop_access_token; //商圈token
    private String sns_access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setShopToken(String token) {
        this.shop_access_token = token;
    }

    public void setSnsToken(String token) {
        this.sns_access_token = token;
    }

    /**
     * 获取授权token，为空时返回占位值
     *
     * @return
     */
    public String getToken() {
        // Only null is replaced; an empty token is passed through as is, so checking for a missing
        // token means comparing against "access_token" as well as the empty string.
        return access_token == null ? "access_token" : access_token;
    }

    public String getSns_token() {
        return sns_access_token == null ? "sns_token" : sns_access_token;
    }

    /**
     * 获取商圈token，为空时返回占位值
     *
     * @return
     */
    public String getShop_token() {
        return shop_access_token == null ? "shop_token" : shop_access_token;
    }

    /**
     * Unlike the other token getters, this one can return null.
     */
    public String getNew_shop_token() {
        return New_shop_token;
    }

    public void setNew_shop_token(String new_shop_token) {
        New_shop_token = new_shop_token;
    }
}
