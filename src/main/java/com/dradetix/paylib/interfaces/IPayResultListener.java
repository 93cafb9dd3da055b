/*
 * Callback for the three outcomes of a payment: success, cancel, or error with a message.
 */
package com.dradetix.paylib.interfaces;

/**
 * 支付结果监听：成功、取消、失败
 */
public interface IPayResultListener {

    void onPaySuccess();

    void onPayCancel();

    void onPayError(String msg);
}
