/*
 * Holds one log line with amount and time as text. Joining sign and number gives the signed
 * amount, e.g. "+" and "5" give "+5".
 */
package renvodor.com.ui.model;

import java.io.Serializable;

/**
 * One MDD log line; sign is "+" or "-".
 */
public class MddList_Model implements Serializable {
    public String sign;
    public String number;
    public String content;
    public String create_time;

    public String getSign() {
        return sign;
    }

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
