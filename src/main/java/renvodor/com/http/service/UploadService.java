/*
 * Retrofit calls that fetch upload configuration before a file is sent. The GET looks up STS
 * settings by a file's MD5 and file type, passed as query parameters. The two POST calls return
 * UploadResultInfo for a video or for its cover image, and send their request objects as the body,
 * serialized by the client's configured converter. All three use absolute URLs on the upload host.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.response.file.FileResponse;
import renvodor.com.entity.upload.UploadResultInfo;
import renvodor.com.entity.upload.VideoCoverUploadRequest;
import renvodor.com.entity.upload.VideoUploadRequest;

public interface UploadService {
    /**
     * md5获取上传信息
     */
    @GET("https://upload.mallapp.example/upload/getStsConfig")
    Observable<BaseResponse<FileResponse>> getUploadInfo(@Query("md5") String md5, @Query("file_type") String file_type);

    /**
     * 获取视频上传配置
     *
     * @param videoUploadRequest 视频上传请求
     * @return 配置信息
     */
    @POST("https://upload.mallapp.example/video/createVideoUploadInfo")
    Observable<BaseResponse<UploadResultInfo>> getVideoUploadInfo(@Body VideoUploadRequest videoUploadRequest);


    /**
     * 获取图片上传配置
     */
    @POST("https://upload.mallapp.example/video/createCoverImageUploadInfo")
    Observable<BaseResponse<UploadResultInfo>> getVideoCoverUploadInfo(@Body VideoCoverUploadRequest videoCoverUploadRequest);
}
