/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): a payment service, which is not rebuilt.
 * No Alipay is there to pay, so every pay answers unpaid, as the SDK does when the payment fails, and
 * no pay URL is intercepted: the web page stays with the web view.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's status for an order that was not paid. */
    private static final String STATUS_NOT_PAID = "4000";

    public PayTask(Activity activity) {
    }

    /** Pays the order string; answers resultStatus, result and memo as the SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }

    /** Takes over a web page's Alipay pay URL when it can pay it natively: never here. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
