package com.dradetix.versionchecklib.interfaces;

public interface OnUpdateCancelListener {
    /**
     * click cancel button
     */
    void onUpdateCancel();
}
