// Stand-in for the ZJ ad SDK (com.zj.zjsdk): the error an ad reports when it cannot be loaded.
package com.zj.zjsdk.ad;

public class ZjAdError {
    private final int errorCode;
    private final String errorMsg;

    public ZjAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * The error of the stand-in: no ad service is reachable here, so no ad is ever filled.
     */
    static ZjAdError noAdService() {
        return new ZjAdError(-1, "暂无广告");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
