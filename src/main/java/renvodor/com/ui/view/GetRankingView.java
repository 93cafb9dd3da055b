/*
 * Receives a GetRankingModel on success or a message on failure.
 */
package renvodor.com.ui.view;

import renvodor.com.network.BaseView;
import renvodor.com.ui.model.GetRankingModel;

public interface GetRankingView extends BaseView{
    void GetRankingSeccuss(GetRankingModel data);
    void GetRankingFail(String msg);
}
