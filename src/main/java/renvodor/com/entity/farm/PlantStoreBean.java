package renvodor.com.entity.farm;

import renvodor.com.utils.AppUtils;

/**
 * A planting package on offer. price is paid in the asset chosen on exchange; lease_price (empty
 * when the package cannot be leased) is paid from the balance.
 */
public class PlantStoreBean {

    private int source_id;
    private String name;
    private String price;
    private String lease_price;
    private String total_release;
    private String per_water;
    private int days;

    public int getSource_id() {
        return source_id;
    }

    /**
     * Image of this kind of plant, the same one the farm draws.
     */
    public int getPlantImg() {
        return AppUtils.getFinalLevelImg(source_id);
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLease_price() {
        return lease_price;
    }

    public String getTotal_release() {
        return total_release;
    }

    public String getPer_water() {
        return per_water;
    }

    public int getDays() {
        return days;
    }
}
