/*
 * Success and failure callbacks that both carry a second string t beside the result.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;

public interface AddAddressView extends BaseView{
    void addAddressSeccuss(String data,String t);
    void addAddressFail(String msg,String t);
}
