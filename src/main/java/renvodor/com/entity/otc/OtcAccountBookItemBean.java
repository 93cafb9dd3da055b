package renvodor.com.entity.otc;

/**
 * One account book line; sign is "+" for income and "-" for an outlay.
 */
public class OtcAccountBookItemBean {

    private String sign;
    private String number;
    private String unit;
    private String content;
    private String create_time;

    public String getSign() {
        return sign;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
