/*
 * Stand-in for the Alipay SDK's H5PayCallback (com.alipay.sdk.app): the answer to a web page's pay.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {

    void onPayResult(H5PayResultModel resultData);
}
