/*
 * Holds a QR code type string constant and an empty annotation kept only in source.
 */
package com.dradetix.android.entity.qrcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QrCodeType {
    //转粮赠送
    public static final String TRANSFER_GRAIN = "transfer_grain";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
