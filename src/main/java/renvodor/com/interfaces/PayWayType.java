/*
 * String identifiers for the WeChat, Alipay and balance payment methods, kept in a source-retained
 * annotation.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayWayType {
    String WECHAT = "wechatPay";
    String ALIPAY = "alipay";
    String BALANCE = "balance";
}
