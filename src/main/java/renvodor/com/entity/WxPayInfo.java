package renvodor.com.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters returned by the server, handed to the WeChat SDK's PayReq.
 */
public class WxPayInfo {

    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is "package", a Java keyword.
     */
    @SerializedName(value = "package", alternate = {"packagestr"})
    private String packagestr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
