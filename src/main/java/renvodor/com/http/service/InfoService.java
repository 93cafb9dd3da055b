/*
 * Declares two Retrofit endpoints for informational articles: a paged list filtered by type, and
 * one article by id.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import renvodor.com.entity.info.InfoListBean;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;

/**
 * The list type takes the codes 1 to 5 in the Javadoc, which match the first InfoType constants; a
 * null id is left out of the form.
 */
public interface InfoService {

    /**
     * 获取资讯列表
     * <p>
     * 1 关于我们
     * 2 通知公告
     * 3 隐私政策
     * 4 用户协议
     * 5 联系我们
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/system/aboutUs")
    Observable<BaseListResponse<InfoListBean>> getSpecialInfoList(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @POST("https://member.backend.example/system/noticeInfo")
    Observable<BaseResponse<InfoListBean>> getInfoDetails(@Field("id") Long id);

}
