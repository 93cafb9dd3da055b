/*
 * Read-only holder of one reward record: its time, description, amount and unit, all kept as
 * unparsed text.
 */
package renvodor.com.entity.farm;

/**
 * One reward record.
 */
public class RewardDetailItemBean {

    private String create_time;
    private String content;
    private String number;
    private String unit;

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }
}
