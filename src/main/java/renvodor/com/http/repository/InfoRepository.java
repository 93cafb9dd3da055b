/*
 * Wraps InfoService calls for news items, returning Observables that subscribe on io and deliver
 * on the Android main thread. getInfoByType reduces a list request to its first item, and
 * getInfoDetails maps a single-item response through BaseRespIntercept.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.http.service.InfoService;

public class InfoRepository extends BaseRepository<InfoService> {

  @Override protected Class<InfoService> getServiceClass() {
    return InfoService.class;
  }


  /**
   * 根据类别获取资讯，取第一条
   *
   * @param type 资讯类别
   */
  public Observable<InfoListBean> getInfoByType(int type) {

    // Both paging arguments are 1 and only the first element is kept. An unsuccessful response
    // raises ServerCodeErrorException, while a null or empty list raises IllegalArgumentException
    // with a message asking the user to contact the administrator.
    return getRequestService().getSpecialInfoList(type, 1, 1)
        .map(new Function<BaseListResponse<InfoListBean>, InfoListBean>() {
          @Override
          public InfoListBean apply(BaseListResponse<InfoListBean> response) throws Exception {
            if (!response.isSuccess()) {
              throw new ServerCodeErrorException(response);
            }
            List<InfoListBean> data = response.getListData();
            if (data != null && data.size() > 0) {
              return data.get(0);
            }
            throw new IllegalArgumentException("请联系管理员");
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 单条资讯详情
   */
  public Observable<InfoListBean> getInfoDetails(Long messageId) {
    return getRequestService().getInfoDetails(messageId)
        .map(new BaseRespIntercept<InfoListBean>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
