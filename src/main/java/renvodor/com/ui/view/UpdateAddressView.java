/*
 * Receives a list of strings on success or a message on failure.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.network.BaseView;

public interface UpdateAddressView extends BaseView{
    void UpdateAddressSeccuss(ArrayList<String> data);
    void UpdateAddressFail(String msg);
}
