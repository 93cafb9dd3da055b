package renvodor.com.entity.farm;

/**
 * Grain exchange configuration (exchange/proportion): the asset exchanged for seeds, the seeds
 * given for one unit of it, and the amount of it the user holds.
 */
public class ExchangeConfigBean {

    private int asset_id;
    private String asset_name;
    private String ratio;
    private String num;

    public int getAsset_id() {
        return asset_id;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getNum() {
        return num;
    }
}
