/*
 * Wraps SystemService calls for SMS verification codes, the app version and advertising,
 * scheduling on the RxJava io scheduler and observing on the Android main thread. Both
 * verification-code methods store the server's remark string in SPUtils under "sms_remark", so the
 * last successful send overwrites the earlier value. Home and splash ad lookups are chained
 * requests. The list of all ad spaces is fetched first, a space id is picked by its space name,
 * and the ads for that id are then requested.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.AndroidVersionBean;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.entity.advert.AdvertSpaceListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.service.SystemService;

public class SystemRepository extends BaseRepository<SystemService> {

    @Override
    protected Class<SystemService> getServiceClass() {
        return SystemService.class;
    }

    /**
     * 获取游客验证码
     */
    public Observable<BaseResponse<SimpleData>> getNonMemberVerifyCode(String areaCode, String emailOrPhone) {
        // The third argument is 1 here and 2 in getMemberVerifyCode; the response is re-emitted
        // unchanged whether or not it succeeded.
        return getRequestService().sendSmsCode(areaCode, emailOrPhone,1).map(response -> {
            if (response.isSuccess()) {
                // This runs on the io thread inside map, and the stored value is the data string
                // of the SimpleData payload.
                SPUtils.getInstance().saveString("sms_remark", response.getData().getData());
            }
            return response;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取成员验证码
     */
    public Observable<BaseResponse<SimpleData>> getMemberVerifyCode(String mobile, String areaCode) {
        return getRequestService().sendSmsCode(mobile, areaCode,2).map(response -> {
            if (response.isSuccess()) {
                SPUtils.getInstance().saveString("sms_remark", response.getData().getData());
            }
            return response;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取appCode信息
     */
    public Observable<AndroidVersionBean> getAndroidVersion() {
        // The fixed arguments 150 and "android" are sent. A failed code becomes
        // ServerCodeErrorException; otherwise only the version payload is emitted.
        return getRequestService().getAndroidVersion(150, "android")
                .map(new Function<BaseResponse<AndroidVersionBean>, AndroidVersionBean>() {
                    @Override
                    public AndroidVersionBean apply(BaseResponse<AndroidVersionBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AdvertSpaceListBean>> getAllAdvertList() {
        return getRequestService().getAllAdvertSpace().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AdvertListBean>> getAdvertList(String space) {
        return getRequestService().getAllAdvertInfo(space).map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取商城顶部的广告列表
     */
    public Observable<List<AdvertListBean>> getHomeAdvertList() {
        // flatMap chains a second request: getAdvertList runs only after the space list arrives,
        // and subscribers receive its result.
        return getAllAdvertList().flatMap(new Function<List<AdvertSpaceListBean>, ObservableSource<List<AdvertListBean>>>() {
            @Override
            public ObservableSource<List<AdvertListBean>> apply(List<AdvertSpaceListBean> advertSpaceListBeans) throws Exception {
                String rightAdvertSpace = "";
                // The loop has no break, so if several entries are named "shop:top" the last one's
                // id is used; if none match, the request is made with an empty id.
                for (AdvertSpaceListBean advertSpaceListBean : advertSpaceListBeans) {
                    if (advertSpaceListBean.space.equals("shop:top")) {
                        rightAdvertSpace = advertSpaceListBean.id;
                    }
                }
                return getAdvertList(rightAdvertSpace);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取开屏广告
     */
    public Observable<List<AdvertListBean>> getSplashAdvertList() {
        return getAllAdvertList().flatMap((Function<List<AdvertSpaceListBean>, Observable<List<AdvertListBean>>>) advertSpaceListBeans -> {
            String rightAdvertSpace = "";
            for (AdvertSpaceListBean advertSpaceListBean : advertSpaceListBeans) {
                // Stops at the first "app:coopen" entry, unlike the home lookup, which keeps the
                // last match.
                if (advertSpaceListBean.space.equals("app:coopen")) {
                    rightAdvertSpace = advertSpaceListBean.id;
                    break;
                }
            }
            return getAdvertList(rightAdvertSpace);
        }).observeOn(AndroidSchedulers.mainThread());
    }


}
