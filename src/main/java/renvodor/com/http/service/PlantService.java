package renvodor.com.http.service;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import renvodor.com.entity.farm.AssetListBean;
import renvodor.com.entity.farm.ExchangeConfigBean;
import renvodor.com.entity.farm.PlantBean;
import renvodor.com.entity.farm.PlantCenterBean;
import renvodor.com.entity.farm.PlantStoreBean;
import renvodor.com.entity.response.BaseResponse;

/**
 * describe:农业
 */
public interface PlantService {

    //获取签到天数 的信息
    @POST("https://member.backend.example/Watering/morningDew")
    Observable<BaseResponse<String>> getDewCount();

    //签到
    @POST("https://member.backend.example/Watering/watering")
    Observable<BaseResponse> wateringPlant();


    //获取作物兑换的详细列表
    @POST("https://otc.backend.example/water/waterStore")
    Observable<BaseResponse<List<PlantStoreBean>>> getPlantListInStore();

    //转让 金豆 余额
    @FormUrlEncoded
    @POST("https://member.backend.example/Account/transferAccounts")
    Observable<BaseResponse> transferGrain(@Field("receiver_id") String receiver_id,
                                           @Field("money") String money,
                                           @Field("pay_password") String pay_password);

    //兑换 种子 parameter seed_num 种子个数,pay_password 支付密码
    @FormUrlEncoded
    @POST("https://member.backend.example/exchange/seedExchange")
    Observable<BaseResponse> exchangeGrain(@Field("from_num") String seed_num,
                                           @Field("pay_password") String pay_password,
                                           @Field("asset_id") int asset_id);


    //租赁小麦
    @FormUrlEncoded
    @POST("https://member.backend.example/watering/lease")
    Observable<BaseResponse> rentPlant(@Field("source_id") String source_id);

    // 获取资源兑换比例
    @POST("https://member.backend.example/exchange/proportion")
    Observable<BaseResponse<ExchangeConfigBean>> getGrainExchangeRate();

    //获取可兑换的资源列表
    @POST("https://otc.backend.example/water/exchangAsset")
    Observable<BaseResponse<List<AssetListBean>>> getPlantExchangeAssetList();

    //获取 农场所有的数据 包括 仓库 t_user_watering 表
    @POST("https://otc.backend.example/water/waterZone")
    Observable<BaseResponse<PlantCenterBean>> getPlantCenterData();


    //获取发布的农庄
    @FormUrlEncoded
    @POST("https://otc.backend.example/water/realseWater")
    Observable<BaseResponse<List<PlantBean>>> getReleasePlantList(@Field("page") int page, @Field("limit") int limit);



    /**
     * 兑换农庄
     *
     * @param asset_id     资源ID
     * @param source_id    农庄id
     * @param pay_password 支付密码
     */
    @FormUrlEncoded
    @POST("https://otc.backend.example/water/exchangeSource")
    Observable<BaseResponse> exchangePlant(@Field("asset_id") String asset_id, @Field("source_id") String source_id,@Field("pay_password")String pay_password);
}
