/*
 * Declares Retrofit endpoints for OTC user currency, payout channels and bank lists, paged
 * contribution, point, bonus, gold bean and activity logs, and warehouse status and history. Each
 * method returns an RxJava Observable of a response wrapper, and the absolute URLs span two hosts.
 * Every form-encoded list call pages with page and limit.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import renvodor.com.entity.farm.RewardDetailBean;
import renvodor.com.entity.farm.WarehouseFilterBean;
import renvodor.com.entity.farm.WarehouseItemBean;
import renvodor.com.entity.otc.BankListBean;
import renvodor.com.entity.otc.IncomeWayGroupBean;
import renvodor.com.entity.otc.MineContributeBean;
import renvodor.com.entity.otc.MineSeedBean;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;

/**
 * Field types vary: getRewardDetailList takes type as an int, while the other log lists take it as
 * a String. deleteIncomeWay encodes its type as "0" for a payment channel or "1" for a bank.
 * getContributeList, getGoldBeanList and getPersonalActiveValueList all parse into
 * MineContributeBean. addOtcIncomeWay sends a free-form map, and a null value in that map makes
 * Retrofit fail the call.
 */
public interface OtcService {

    //获取otc用户 的信息
    @POST("https://otc.backend.example/Otc/getUserCurrency")
    Observable<BaseResponse<OtcUserCurrency>> getOtcUserCurrency();

    //获取otc支付方式列表
    @POST("https://otc.backend.example/bank/getList")
    Observable<BaseResponse<IncomeWayGroupBean>> getOtcIncomeWayList();

    //获取 OTC 添加 收款渠道
    @FormUrlEncoded
    @POST("https://otc.backend.example/bank/addInfo")
    Observable<BaseResponse> addOtcIncomeWay(@FieldMap Map<String, Object> params);

    // 银行列表接口 获取银行列表，不用参数
    // 数据参数 id ID
    // name 银行名称
    @POST("https://otc.backend.example/bank/banklist")
    Observable<BaseResponse<List<BankListBean>>> getOtcBankList();


    //获取贡献值列表
    @FormUrlEncoded
    @POST("https://otc.backend.example/log/myShareLog")
    Observable<BaseResponse<MineContributeBean>> getContributeList(@Field("page") int page, @Field("limit") int limit, @Field("type") String type);

    //获取积分值列表
    @FormUrlEncoded
    @POST("https://otc.backend.example/log/myPointLog")
    Observable<BaseResponse<MineSeedBean>> getSeedList(@Field("page") int page, @Field("limit") int limit, @Field("type") String type);

    //获取奖金明细列表
    @FormUrlEncoded
    @POST("https://otc.backend.example/log/myBonusDetails")
    Observable<BaseResponse<RewardDetailBean>> getRewardDetailList(@Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    //获取金豆值列表
    @FormUrlEncoded
    @POST("https://member.backend.example/log/myGoldBeanLog")
    Observable<BaseResponse<MineContributeBean>> getGoldBeanList(@Field("page") int page, @Field("limit") int limit, @Field("type") String type);

    // 获取活跃值列表
    @FormUrlEncoded
    @POST("https://member.backend.example/log/myActiveLog")
    Observable<BaseResponse<MineContributeBean>> getPersonalActiveValueList(@Field("page") int page, @Field("limit") int limit, @Field("type") String type);

    //获取仓库
    @POST("https://otc.backend.example/water/waterStatus")
    Observable<BaseResponse<WarehouseFilterBean>> getWarehouseFilter();

    //获取仓库 列表
    @FormUrlEncoded
    @POST("https://otc.backend.example/water/waterHistory")
    Observable<BaseListResponse<WarehouseItemBean>> getWarehouseList(@Field("page") int page, @Field("limit") int limit, @Field("source") String source, @Field("status") String status);

    //删除 收款 渠道 type=0  收款渠道   1 银行
    @FormUrlEncoded
    @POST("https://otc.backend.example/bank/delete")
    Observable<BaseResponse> deleteIncomeWay(@Field("id") String id, @Field("type") String type);
}
