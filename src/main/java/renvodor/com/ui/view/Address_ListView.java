/*
 * Delivers a list of AddressModel.Address_itemModel entries on success, or a message on failure.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.AddressModel;

public interface Address_ListView extends BaseView{
    void Address_ListSeccuss(ArrayList<AddressModel.Address_itemModel> data);
    void Address_ListFail(String msg);
}
