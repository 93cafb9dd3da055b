package renvodor.com.entity.farm;

import java.util.List;

/**
 * Filter options of the warehouse list: by status and by source.
 */
public class WarehouseFilterBean {

    private List<WarehouseFilterItemBean> status;
    private List<WarehouseFilterItemBean> source;

    public List<WarehouseFilterItemBean> getStatus() {
        return status;
    }

    public List<WarehouseFilterItemBean> getSource() {
        return source;
    }
}
