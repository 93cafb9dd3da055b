package renvodor.com.entity.farm;

/**
 * One filter option: value is the label shown, tag the value sent with the list request.
 */
public class WarehouseFilterItemBean {

    private String tag;
    private String value;
    /**
     * Kept on the client only: whether the option is picked in the filter popup.
     */
    private boolean choose;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
