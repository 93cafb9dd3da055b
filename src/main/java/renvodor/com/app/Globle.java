package renvodor.com.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import renvodor.com.entity.account.AuthBean;

/**
 * App-wide state and constants.
 */
public class Globle {

    /**
     * Login state of the current session; null until a login succeeds.
     */
    public static AuthBean authBean;

    /**
     * "1" when InfoDetailsActivity is opened from the seed-upgrade entry of InfoActivity, "0"
     * otherwise.
     */
    public static String TYPE_InfoDetailsActivity = "0";

    // startActivityForResult request codes and the result codes answered to them
    public static final int MainActivity_requestCode = 1001;
    public static final int ZXActivity_resultCode = 1002;
    public static final int Shop499_qrddActivity_requestCode = 1003;
    public static final int AddressActivity_qrdd_resultCode1 = 1004;
    public static final int AddressActivity_qrdd_resultCode2 = 1005;

    // Liveness (face comparison) service account of this app
    public static final String Liveness_APP_ID = "";
    public static final String Liveness_APP_Security = "";

    // Ad slot ids: interstitial, splash and native feed
    public static final String CPid = "";
    public static final String KPid = "";
    public static final String XXLid = "";

    /**
     * Current month as yyyy-MM, the "calendar" value of the wallet log requests.
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }
}
