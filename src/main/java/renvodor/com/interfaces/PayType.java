/*
 * Source-retained annotation holding integer codes for two payment purposes, CERT and SHOP.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    int CERT = 1;
    int SHOP = 2;
}
