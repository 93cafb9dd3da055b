/*
 * Holds the broadcast action strings used when no result listener is set, each made by appending a
 * suffix to one shared prefix.
 */
package com.dradetix.paylib;

public interface PayFilter {
    String PACKAGE = "com.rallalia.uping.";

    /**
     * 支付成功的action
     */
    String PAY_SUCCESS = PACKAGE + "PAY_SUCCESS";
    /**
     * 支付失败的action
     */
    String PAY_ERROR = PACKAGE + "PAY_ERROR";
    /**
     * 微信支付取消的action
     */
    String PAY_CANCEL = PACKAGE + "PAY_CANCEL";

}
