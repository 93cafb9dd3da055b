package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.network.NewShopBaseModel;

/**
 * Result of placing a partner shop order.
 */
public class AddOrderModel extends NewShopBaseModel implements Serializable {
    public String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
