package renvodor.com.ui.model;

/**
 * Result of the ID card name/number check: result "0" is a match, desc explains a mismatch.
 */
public class RLduibiModel {
    public String result;
    public String desc;

    public String getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
