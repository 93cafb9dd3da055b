/*
 * Receives an AddCartModel on success or a message on failure, through methods named like those of
 * Address_mrView.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.AddCartModel;

public interface AddCartView  extends BaseView{
    void Address_mrSeccuss(AddCartModel data);
    void Address_mrFail(String msg);
}
