/*
 * Passes a FjsjModel or a failure message, each with the same extra string t.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.FjsjModel;

public interface FjsjView extends BaseView{
    void FjsjSeccuss(FjsjModel data,String t);
    void FjsjFail(String msg,String t);
}
