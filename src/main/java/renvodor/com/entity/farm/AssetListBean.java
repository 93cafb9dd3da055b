package renvodor.com.entity.farm;

/**
 * An asset that can be exchanged for a plant (water/exchangAsset): its id (sent as asset_id), its
 * name and the amount the user holds.
 */
public class AssetListBean {

    private String id;
    private String name;
    private String num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
