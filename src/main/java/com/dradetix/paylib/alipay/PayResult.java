/*
 * Reads the result map returned by the Alipay SDK into three fields, keeping only the keys
 * resultStatus, result and memo and ignoring all others. isSuccess then compares resultStatus with
 * "9000". A null map leaves every field null, so the payment counts as not successful.
 */
package com.dradetix.paylib.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝同步返回的支付结果：resultStatus、result、memo
 */
public class PayResult {
    /**
     * 9000 订单支付成功
     */
    private static final String STATUS_SUCCESS = "9000";

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public boolean isSuccess() {
        // TextUtils.equals accepts null, so a missing status gives false rather than throwing.
        return TextUtils.equals(resultStatus, STATUS_SUCCESS);
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
