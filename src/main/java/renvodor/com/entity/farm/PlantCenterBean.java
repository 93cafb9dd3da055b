package renvodor.com.entity.farm;

import java.util.List;

/**
 * Data of the planting zone page (water/waterZone): the plots in use, the number of plots, and the
 * planting packages on offer.
 */
public class PlantCenterBean {

    private int land_num;
    private int land_limit;
    private List<PlantStoreBean> list;

    public int getLand_num() {
        return land_num;
    }

    public int getLand_limit() {
        return land_limit;
    }

    public List<PlantStoreBean> getList() {
        return list;
    }
}
