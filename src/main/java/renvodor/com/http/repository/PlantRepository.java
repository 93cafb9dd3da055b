/*
 * Wraps PlantService farm calls for store seeds, farm home data, exchange assets and rates,
 * renting, transferring, watering and dew count. Each request runs on the RxJava io scheduler, and
 * results are delivered on the Android main thread. Read calls go through BaseRespIntercept, so
 * subscribers get the payload type directly. Action calls such as exchange, rent, transfer and
 * watering return the raw BaseResponse and leave the success check to the caller.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.farm.AssetListBean;
import renvodor.com.entity.farm.ExchangeConfigBean;
import renvodor.com.entity.farm.PlantBean;
import renvodor.com.entity.farm.PlantCenterBean;
import renvodor.com.entity.farm.PlantStoreBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.service.PlantService;

public class PlantRepository extends BaseRepository<PlantService> {
    @Override
    protected Class<PlantService> getServiceClass() {
        return PlantService.class;
    }

    /**
     * 获取商店里的种子列表
     */
    public Observable<List<PlantStoreBean>> getPlantListInStore() {
        // The intercept maps the wrapped response to the List of PlantStoreBean that this method
        // declares.
        return getRequestService().getPlantListInStore().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 农场首页
     */
    public Observable<PlantCenterBean> getPlantCenterData(){
        // Unwrapped to a single PlantCenterBean, so the farm home screen gets its data from this
        // one request.
        return getRequestService().getPlantCenterData().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取可兑换的麦粒资产
     */
    public Observable<List<AssetListBean>> getPlantExchangeAssetList(){
        return getRequestService().getPlantExchangeAssetList().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 兑换种子
     */
    public Observable<BaseResponse> exchangePlant(String id, String accType, String pwd){
        // id, accType and pwd go to the service unchanged; nothing here validates them.
        return getRequestService().exchangePlant(id, accType, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取兑换配置
     */
    public Observable<ExchangeConfigBean> getGrainExchangeRate(){
        return getRequestService().getGrainExchangeRate().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 麦粒兑换
     *
     * @param fromAccType 转出账户类型
     * @param toAccType   转入账户类型
     * @param emount    转入金额
     */
    public Observable<BaseResponse> exchangeGrain(String fromAccType, String toAccType, int emount){
        // emount is an int, so fractional amounts cannot be passed through this method.
        return getRequestService().exchangeGrain(fromAccType, toAccType, emount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 租种子
     */
    public Observable<BaseResponse> rentPlant(String seedId){
        return getRequestService().rentPlant(seedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 麦子转赠
     *
     * @param to_user     转入用户id
     * @param acctype_id  转出的账户 id
     * @param wheat_maizi 转出的麦种数量
     */
    public Observable<BaseResponse> transferGrain(String to_user, String acctype_id, String wheat_maizi){
        // All three values are strings forwarded as given, including the quantity in wheat_maizi.
        return getRequestService().transferGrain(to_user, acctype_id, wheat_maizi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取可以施肥的种子列表
     */
    public Observable<List<PlantBean>> getReleasePlantList(){
        // Fixed arguments 1 and 100 are used, so callers cannot choose which slice of the list is
        // requested.
        return getRequestService().getReleasePlantList(1,100).map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 浇水
     */
    public Observable<BaseResponse> wateringPlant(){
        // Takes no arguments and sends no plant id.
        return getRequestService().wateringPlant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取露水次数
     */
    public Observable<String> getDewCount(){
        // After the intercept unwraps it, the dew count arrives as a String payload, not a number.
        return getRequestService().getDewCount().map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
