/*
 * Asks the backend for upload details and, for ordinary files, sends the bytes to Alibaba Cloud
 * OSS. uploadFile hashes the local file and asks the backend whether that hash is already stored.
 * It then either returns the existing object key or uploads using short-lived STS credentials from
 * the same response. All OSS uploads share one lazily created client guarded by this object's
 * monitor, so swapping credentials and doing the put happen as one step. The video and cover
 * methods only unwrap backend responses, and a failed response becomes a ServerCodeErrorException
 * on the stream.
 */
package renvodor.com.http.repository;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.dradetix.baseproject.utils.FileUtils;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.response.file.FileResponse;
import renvodor.com.entity.upload.UploadResultInfo;
import renvodor.com.entity.upload.VideoCoverUploadRequest;
import renvodor.com.entity.upload.VideoUploadRequest;
import renvodor.com.http.service.UploadService;

/**
 * @describe 文件上传
 */

public class UploadRepository extends BaseRepository<UploadService> {
    /**
     * Passed to the OSS client as its maximum error retry count, so a failed request is retried at
     * most twice.
     */
    private static final int RETRY_MAX_COUNT = 2;
    private static final int RETRY_INTERVAL_TIME = 2;
    /**
     * Created on the first upload that needs it and reused after that; it is only created or
     * changed while this object's lock is held.
     */
    private OSSClient mUploadClient;

    /**
     * 上传文件和参数
     *
     * @param files  要上传的文件
     * @param params 参数
     * @return list<part>
     */
    private static List<MultipartBody.Part> upLoadFileAndParams(Map<String, String> files, Map<String, Object> params) {
        // Builds a form-data multipart body and returns its parts rather than the body itself.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are skipped; every other value, a List included, is sent as its
                // toString() text.
                if (entry.getValue() == null) {
                    continue;
                }
                if (entry.getValue() instanceof List<?>) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
                } else {
                    builder.addFormDataPart(entry.getKey(), entry.getValue()
                            .toString());
                }
            }
        }
        // 添加文件
        if (files != null) {
            RequestBody fileBody;
            for (String key : files.keySet()) {
                try {
                    // A missing path makes new File throw NullPointerException, which is caught
                    // below, so that entry is left out and the other files are still added.
                    File file = new File(files.get(key));
                    String fileType = FileUtils.getMimeType(file.getAbsolutePath());
                    // Falls back to the generic multipart/form-data type when FileUtils gives no
                    // MIME type.
                    if (TextUtils.isEmpty(fileType)) {
                        fileType = "multipart/form-data";
                    }
                    // 根据文件类型构造RequestBody
                    fileBody = RequestBody.create(MediaType.parse(fileType), file);
                    // Each file part uses the map key as the field name and the file's own name as
                    // the filename.
                    builder.addFormDataPart(key, file.getName(), fileBody);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        // OkHttp will not build a multipart body with no parts, so when neither params nor files
        // added anything, one placeholder field keeps build() from throwing.
        if ((params == null || params.isEmpty()) && (files == null || files.isEmpty())) {
            builder.addFormDataPart("file", "appform");
        }
        return builder.build().parts();
    }

    /**
     * Synchronized and idempotent: a later call finds the client already set and returns, ignoring
     * the provider it was given; uploadFile uses this only for first creation and calls
     * updateCredentialProvider afterwards.
     */
    private synchronized void createUploadClient(OSSCredentialProvider credentialProvider) {
        if (mUploadClient != null) {
            return;
        }
        // Turns off the OSS SDK's own logging before the client is built.
        OSSLog.disableLog();

        ClientConfiguration conf = new ClientConfiguration();
        // Limits are in milliseconds: 15000 to connect, 30000 for socket reads.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(30 * 1000); // socket超时30秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(RETRY_MAX_COUNT); // 失败后最大重试次数
        // The endpoint comes from the system property named by
        // BackendHostInterceptor.PROPERTY_BACKEND, with a fixed regional OSS endpoint as the
        // default; the client is bound to the application context.
        mUploadClient = new OSSClient(AppManager.getAppManager().getApplication(), System.getProperty(renvodor.com.http.BackendHostInterceptor.PROPERTY_BACKEND, "http://oss-cn-shenzhen.aliyuncs.com"), credentialProvider, conf);
    }

    /**
     * Tells the base repository which service interface to use; the getRequestService calls below
     * reach UploadService methods.
     */
    @Override
    protected Class<UploadService> getServiceClass() {
        return UploadService.class;
    }

    // 获取视频上传凭证
    public Observable<UploadResultInfo> uploadVideo(String secretKey, String accessKey, String fileTitle) {
        VideoUploadRequest request = new VideoUploadRequest(secretKey, accessKey, fileTitle);
        // Only requests the video upload info; no file bytes are sent here.
        return getRequestService().getVideoUploadInfo(request)
                .map(uploadResultInfoBaseResponse -> {
                    if (uploadResultInfoBaseResponse.isSuccess()) {
                        return uploadResultInfoBaseResponse.getData();
                    } else {
                        // Throwing inside map ends the stream with onError, carrying the server
                        // code and message, instead of emitting data.
                        throw new ServerCodeErrorException(uploadResultInfoBaseResponse.getCode(), uploadResultInfoBaseResponse.getMessage());
                    }
                });

    }

    // 获取视频封面上传凭证
    public Observable<UploadResultInfo> uploadVideoCover(String name) {
        // Applies the same unwrap rule as uploadVideo to a cover identified by name.
        return getRequestService().getVideoCoverUploadInfo(new VideoCoverUploadRequest(name))
                .map(coverUploadResultInfoBaseResponse -> {
                    if (coverUploadResultInfoBaseResponse.isSuccess()) {
                        return coverUploadResultInfoBaseResponse.getData();
                    } else {
                        throw new ServerCodeErrorException(coverUploadResultInfoBaseResponse.getCode(), coverUploadResultInfoBaseResponse.getMessage());
                    }
                });
    }

    public Observable<String> uploadFile(String filePath) {
        File file = new File(filePath);
        // The hash and suffix are worked out when uploadFile is called, on the caller's thread,
        // not at subscription, so subscribeOn below does not move this work.
        final String fileMD5 = FileUtils.getFileMD5ToString(file);
        String suffix = FileUtils.getSuffix(file);
        if (TextUtils.isEmpty(suffix)) {
            // The backend always receives a suffix; a file without one is reported as "file".
            suffix = "file";
        }
        return getRequestService().getUploadInfo(fileMD5, suffix)
                .map(fileResponseBaseResponse -> {
                    if (fileResponseBaseResponse.isSuccess()) {
                        FileResponse fileResponse = fileResponseBaseResponse.getData();
                        // is_exist equal to 1 means the backend already holds this content, so the
                        // stored name is returned with no upload; any other value goes on to
                        // upload.
                        if (fileResponse.is_exist == 1) {
                            //已存在则不再上传
                            return fileResponse.file_name;
                        } else {
                            //上传到阿里云oss
                            PutObjectRequest put = new PutObjectRequest(fileResponse.bucket, fileResponse.file_name, filePath);
                            // Every response carries a fresh STS key id, secret and token, so the
                            // provider is rebuilt for each upload.
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(fileResponse.Credentials.AccessKeyId,
                                    fileResponse.Credentials.AccessKeySecret,
                                    fileResponse.Credentials.SecurityToken);
                            // One lock covers both the credential swap and the put. Without it,
                            // another upload could replace the credentials between
                            // updateCredentialProvider and putObject, and this file would go out
                            // under the wrong token. As a result, uploads run one at a time.
                            synchronized (this) {
                                if (mUploadClient == null) {
                                    createUploadClient(credentialProvider);
                                } else {
                                    mUploadClient.updateCredentialProvider(credentialProvider);
                                }

                                // putObject is the SDK's blocking call; any exception it throws
                                // escapes map and reaches subscribers as onError.
                                mUploadClient.putObject(put);
                            }
                            // Both branches emit the backend-assigned object key, not the local
                            // path.
                            return fileResponse.file_name;
                        }
                    } else {
                        throw new ServerCodeErrorException(fileResponseBaseResponse.getCode(), fileResponseBaseResponse.getMessage());
                    }
                }).subscribeOn(Schedulers.io());
    }
}
