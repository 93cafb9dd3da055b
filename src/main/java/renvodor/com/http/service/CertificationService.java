/*
 * Declares Retrofit endpoints for real-name identity checks. These cover phone verification,
 * submitting or editing certification data, listing certifications, paying the certification fee,
 * getting a random number for video checks, name and ID number checks, and liveness checks by
 * BizId. Only phoneAuth uses a relative path, which Retrofit resolves against its base URL; every
 * other path is absolute.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import renvodor.com.entity.SimpleData;
import renvodor.com.entity.certificate.CertificationListBean;
import renvodor.com.entity.certificate.CertificationShowListBean;
import renvodor.com.entity.certificate.FaceVerifyInfo;
import renvodor.com.entity.certificate.NameIDNumberVerifyInfo;
import renvodor.com.entity.response.BaseResponse;

/**
 * describe:实名认证
 */
public interface CertificationService {
    //手机号认证
    @POST("thirdverification/VerifyMobile")
    Observable<BaseResponse> phoneAuth(@Body Map<String, Object> body);

    /**
     * A lighter submission that sends only type, name and number as form fields. The store and
     * update calls instead take a prebuilt RequestBody, so the caller chooses their encoding and
     * content type.
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/UserCertification/store2")
    Observable<BaseResponse> sendCertification2(@Field("type") String identity_type,
                                                @Field("name") String name,
                                                @Field("number") String number);//证件编号

    //发送认证信息
    @POST("https://member.backend.example/UserCertification/store")
    Observable<BaseResponse> sendUserCertificationInfo(@Body RequestBody body);

    //修改认证信息
    @POST("https://member.backend.example/UserCertification/update")
    Observable<BaseResponse> updateUserCertificationInfo(@Body RequestBody body);


    //获取认证列表
    @POST("https://member.backend.example/Certification/certificateManagement")
    Observable<BaseResponse<List<CertificationListBean>>> getOtcCertificationList();


    /**
     * Separate from getOtcCertificationList: it calls a different endpoint and parses
     * CertificationShowListBean items.
     */
    @POST("https://member.backend.example/UserCertification/show_list")
    Observable<BaseResponse<List<CertificationShowListBean>>> getCertificationList();


    //认证支付
    @FormUrlEncoded
    @POST("https://member.backend.example/Certification/pay")
    Observable<BaseResponse<Object>> certificationPay(@Field("pay_type") String pay_type,
                                                      @Field("pay_password") String pay_password);


    //获取视频认证随机数
    @POST("https://member.backend.example/UserCertification/rand_number")
    Observable<BaseResponse<SimpleData>> getVideoCertificationRandomNum();

    //二要素验证 验证身份证姓名与证件编号
    @FormUrlEncoded
    @POST("https://member.backend.example/ThirdVerification/idnumber")
    Observable<BaseResponse<NameIDNumberVerifyInfo>> verifyNameAndIDNumber(@Field("name") String name,
                                                                           @Field("idnumber") String idnumber);//证件编号


    //第三方视频认证 传入BizId
    @FormUrlEncoded
    @POST("https://member.backend.example/ThirdVerification/liveness")
    Observable<BaseResponse<FaceVerifyInfo>> verifyFace(@Field("BizId") String bizId);

}
