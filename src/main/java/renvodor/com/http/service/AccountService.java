/*
 * Declares the Retrofit endpoints for login, registration, login and pay password changes, profile
 * and avatar updates, invite info, withdrawals, top-up and payment orders, and team and wallet
 * listings. Each method returns an RxJava Observable of a BaseResponse or BaseListResponse wrapper
 * whose typed data is the payload, and no request is sent until that Observable is subscribed.
 * Every path is an absolute URL, so Retrofit uses it as given instead of joining it to the base
 * URL, and the calls go to several different hosts.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import renvodor.com.entity.SimpleData;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.BalanceDetailItemBean;
import renvodor.com.entity.account.InviteShareInfo;
import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.entity.account.OtcTeamInfoBean;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.account.UserTeamInfoBean;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;

public interface AccountService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/auth/login")
    Observable<BaseResponse<AuthBean>> login(@Field("login") String username,
                                             @Field("password") String password);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/auth/loginApp")
    Observable<BaseResponse<LoginPlatformResponse>> loginPlatform(@Field("platform") String openId);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/User/register")
    Observable<BaseResponse> register(@Field("phone") String phone,
                                      @Field("email") String email,
                                      @Field("name") String name,
                                      @Field("password") String password,
                                      @Field("pay_password") String payPassword,
                                      @Field("verifiable_type") String verifiableType,
                                      @Field("verifiable_code") String verifiableCode,
                                      @Field("user_code") String userCode,
                                      @Field("sms_mark") String smsMark,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("district") String district,
                                      @Field("address") String address);


    /**
     * 找回登录密码
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/UserPassMake/retrieve")
    Observable<BaseResponse> findLoginPassword(@Field("phone") String phone,
                                               @Field("verifiable_code") String verifiableCode,
                                               @Field("verifiable_type") String verifiableType,
                                               @Field("password") String password,
                                               @Field("sms_mark") String smsMark);

    /**
     * 修改或设置支付密码
     * 修改支付密码 type 为 set，发送参数 old_pay_password
     * <p>
     * 设置支付密码 type 为 lost
     * 发送参数 password
     */
    @POST("https://member.backend.example/UserPassMake/setPayPassword")
    Observable<BaseResponse> updatePayPassword(@Query("type") String typeRul,
                                               @Query("old_pay_password") String lastPayPassword,
                                               @Query("password") String newPayPassword);


    //修改登录密码
    //原登陆密码 login_password
    //新登陆密码 password
    @POST("https://member.backend.example/UserPassMake/resetPass")
    Observable<BaseResponse> updateLoginPassword(@Body Map<String, String> params);


    /**
     * 忘记支付密码 通过验证码
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/UserPassMake/resetPayPassWord")
    Observable<BaseResponse> findPayPassword(@Field("code") String code,
                                             @Field("pay_password") String payPassword,
                                             @Field("sms_mark") String smsMark);

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/user/avatar")
    Observable<BaseResponse> updateAvatar(@Field("avatar") String avatarUrl);

    //更新用户信息
    @FormUrlEncoded
    @POST("https://member.backend.example/User/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@FieldMap Map<String, Object> params);


    //获取邀请信息
    @POST("https://member.backend.example/UserCode/getUserCodeData")
    Observable<BaseResponse<InviteShareInfo>> getInviteInfo(@Query("share_from") String shareFrom, @Query("share_id") String shareId);


    //获取当前用户信息
    @POST("https://member.backend.example/user/userinfo")
    Observable<BaseResponse<UserInfoBean>> getCurrentUserInfo();

    //提现
    @FormUrlEncoded
    @POST("https://member.backend.example/exchange/cashout")
    Observable<BaseResponse> cashOut(@Field("value") String value,
                                     @Field("type") String type,
                                     @Field("account_id") String account_id,
                                     @Field("pay_password") String pay_password);


    //创建充值订单
    @FormUrlEncoded
    @POST("https://package.backend.example/package/rechargeOrder")
    Observable<BaseResponse<SimpleData>> createRechargeOrder(@Field("pay_type") String pay_type, @Field("amount") String amount);

    //OTC 支付订单
    @FormUrlEncoded
    @POST("https://payment.backend.example/api/payment/payment")
    Observable<BaseResponse> payOrder(@Field("out_trade_no") String out_trade_no,
                                      @Field("pay_password") String pay_password,
                                      @Field("pay_type") String payType
    );

    //获取otc团队信息
    @POST("https://otc.backend.example/team/myTeam")
    Observable<BaseResponse<OtcTeamInfoBean>> getOtcTeamInfo();

    //获取otc团队列表
    @FormUrlEncoded
    @POST("https://otc.backend.example/team/myDirectTeam")
    Observable<BaseResponse<List<UserTeamInfoBean>>> getOtcTeamList(@Field("type") int type, @Field("page") int page, @Field("limit") int limit);

    //获取钱包账单列表
    @FormUrlEncoded
    @POST("https://member.backend.example/wallet/balance")
    Observable<BaseListResponse<BalanceDetailItemBean>> getWalletBillList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("type") int type);

}
