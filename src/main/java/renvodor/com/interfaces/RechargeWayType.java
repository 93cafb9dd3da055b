/*
 * String identifiers for recharging through WeChat or Alipay, which differ from the payment-way
 * strings.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeWayType {
    String WECHAT = "wechat";
    String ALIPAY = "alipay";
}
