/*
 * Holds string constants that name QR code kinds.
 */
package renvodor.com.entity.qrcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QrCodeType {

    /**
     * SOURCE retention drops this marker at compile time, so it enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    /**
     * 转账粮草
     */
    public final static String TRANSFER_GRAIN = "transfer_grain";
}
