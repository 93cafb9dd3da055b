/*
 * Receives the string list or failure text that YdSubscriptionPresenter forwards to it.
 */
package renvodor.com.ui.view;

import java.util.ArrayList;

import renvodor.com.network.BaseView;

public interface YdSubscriptionView extends BaseView{
    void YdSubscriptionSeccuss(ArrayList<String> data);
    void YdSubscriptionFail(String msg);
}
