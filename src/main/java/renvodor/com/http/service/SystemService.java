/*
 * Retrofit declarations for system-level calls: checking for a newer Android build, listing advert
 * positions and the adverts at one position, and sending an SMS verification code. Each method
 * returns an RxJava Observable wrapping a BaseResponse. Because every annotation holds an absolute
 * URL, these requests go to the hosts written here rather than to the client's base URL.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import renvodor.com.entity.AndroidVersionBean;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.entity.advert.AdvertSpaceListBean;
import renvodor.com.entity.response.BaseResponse;

public interface SystemService {

    //升级接口返回
    @GET("https://member.mallapp.example/apk/getNewVersions")
    Observable<BaseResponse<AndroidVersionBean>> getAndroidVersion(
            @Query("version_code") Integer version_code, @Query("type") String type);

    //广告接口
    @GET("https://ad.mallapp.example/ad/posList")
    Observable<BaseResponse<List<AdvertSpaceListBean>>> getAllAdvertSpace();

    /**
     * The pos_id value is sent as a form field, and Retrofit accepts Field parameters only on a
     * method that is also marked FormUrlEncoded.
     */
    @POST("https://ad.mallapp.example/ad/adList")
    @FormUrlEncoded
    Observable<BaseResponse<List<AdvertListBean>>> getAllAdvertInfo(
            @Field("pos_id") String posId);

    //发送短信验证码
    @POST("https://member.mallapp.example/UserPassMake/sendCode")
    @FormUrlEncoded
    Observable<BaseResponse<SimpleData>> sendSmsCode(@Field("phone") String phone,
                                                     @Field("validate") String validate,
                                                     @Field("type") int type);
}
