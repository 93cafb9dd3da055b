/*
 * Receives an AddOrderModel on success or a string message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.AddOrderModel;

public interface AddOrderView extends BaseView{
    void addOrderSeccuss(AddOrderModel data);
    void addOrderFail(String msg);
}
