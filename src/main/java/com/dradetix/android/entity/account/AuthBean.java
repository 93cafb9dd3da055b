/*
 * Holds the access, shop and social tokens plus the user for a signed-in account. getShop_token,
 * getSns_token and getToken never return null: each substitutes a fixed literal when its field is
 * unset.
 */
package com.dradetix.android.entity.account;

/**
 * 授权信息实体类
 */
public class AuthBean
{
    private String access_token;
    private String shop_access_token;
    private String sns_access_token;
    private UserInfoBean user;
    
    /**
     * Unlike getToken, this returns the raw field, so it can be null.
     */
    public String getAccess_token()
    {
        return access_token;
    }
    
    /**
     * Pairs with setShopToken, despite the different naming.
     */
    public String getShop_token()
    {
        // With no shop token set, callers get the literal "shop_token" instead of null.
        if (shop_access_token == null)
        {
            return "shop_token";
        }
        return shop_access_token;
    }
    
    public String getSns_token()
    {
        if (sns_access_token== null)
        {
            return "sns_token";
        }
        return sns_access_token;
    }
    
    public String getToken()
    {
        if (access_token== null)
        {
            return "access_token";
        }
        return access_token;
    }
    
    public UserInfoBean getUser()
    {
        return user;
    }
    
    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }
    
    public void setShopToken(String token)
    {
        this.shop_access_token = token;
    }
    
    public void setSnsToken(String token)
    {
        this.sns_access_token = token;
    }
    
    public void setUser(UserInfoBean user)
    {
        this.user = user;
    }
}
