/*
 * Delivers a single AddressModel.Address_itemModel on success, or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.AddressModel;

public interface Address_mrView extends BaseView{
    void Address_mrSeccuss(AddressModel.Address_itemModel data);
    void Address_mrFail(String msg);
}
