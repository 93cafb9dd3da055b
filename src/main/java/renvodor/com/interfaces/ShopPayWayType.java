/*
 * Shop payment method identifiers; unlike the other pay-way codes, these strings carry a _pay
 * suffix.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShopPayWayType {
    String WECHAT = "wechat_pay";
    String ALIPAY = "alipay_pay";
    String BALANCE = "balance_pay";
}
