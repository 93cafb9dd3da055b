package renvodor.com.network;

/**
 * Envelope of the partner shop responses handled by NewRxJavaUtil. The payload fields sit next to
 * code and msg, so each response model extends this class. Code "1" is success.
 */
public class NewShopBaseModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
