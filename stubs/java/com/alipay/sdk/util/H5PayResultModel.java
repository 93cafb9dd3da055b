/*
 * Stand-in for the Alipay SDK's H5PayResultModel (com.alipay.sdk.util): a web page pay's result code
 * and the page to return to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String resultCode;
    private String returnUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
