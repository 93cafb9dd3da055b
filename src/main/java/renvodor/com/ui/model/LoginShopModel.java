/*
 * Carries the token from partner shop login as plain text, with no checks.
 */
package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.network.NewShopBaseModel;

/**
 * Partner shop login result.
 */
public class LoginShopModel extends NewShopBaseModel implements Serializable {
    public String token;

    public String getToken() {
        return token;
    }
}
