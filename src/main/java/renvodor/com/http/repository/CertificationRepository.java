/*
 * Wraps CertificationService calls for paid certification, real-name and face checks, phone
 * verification and certification lists. Each returns an Observable that subscribes on io and
 * delivers on the Android main thread. In sendCertification, every picture is uploaded through
 * UploadRepository, the returned strings are put into the bean, and the bean is posted as JSON to
 * either the update or the submit endpoint. The list and verify calls unwrap the response data and
 * raise ServerCodeErrorException when isSuccess is false; getCertificationList also saves the
 * "user" entry to SPUtils.
 */
package renvodor.com.http.repository;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.certificate.CertificationListBean;
import renvodor.com.entity.certificate.CertificationShowListBean;
import renvodor.com.entity.certificate.FaceVerifyInfo;
import renvodor.com.entity.certificate.NameIDNumberVerifyInfo;
import renvodor.com.entity.certificate.SendCertificationBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.service.CertificationService;

/**
 * 认证项相关服务
 */
public class CertificationRepository extends BaseRepository<CertificationService> {

  @Override protected Class<CertificationService> getServiceClass() {
    return CertificationService.class;
  }

  /**
   * 认证收费
   */
  public Observable<BaseResponse<Object>> certificationPay(final String certificationId,
      String payWay) {
    return getRequestService().certificationPay(certificationId, payWay)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 用户实名认证信息提交
   */
  public Observable<BaseResponse> sendCertification(SendCertificationBean sendCertificationBean) {

    // One upload Observable is built per picture path, in list order.
    List<String> picList = sendCertificationBean.getPicList();

    // 文件集合
    List<Observable<String>> filesObservable = new ArrayList<>();
    for (int i = 0; i < picList.size(); i++) {
      String filePath = picList.get(i);
      filesObservable.add(RepositoryManager.getInstance(UploadRepository.class).uploadFile(filePath));
    }

    // zip waits until every upload has emitted once and hands over the results in path order, so
    // the files line up with picList; any failed upload fails the whole submission. With an empty
    // list zip has no sources and completes without emitting, so nothing is posted.
    return Observable.zip(filesObservable, new Function<Object[], SendCertificationBean>() {
      @Override public SendCertificationBean apply(Object[] resultList) throws Exception {
        List<String> fileResultList = new ArrayList<>();
        for (Object result : resultList) {
          fileResultList.add(result.toString());
        }
        // Sets the files on the caller's own bean, so they stay set on it after the call.
        sendCertificationBean.setFiles(fileResultList);

        return sendCertificationBean;
      }
    }).flatMap(new Function<SendCertificationBean, ObservableSource<BaseResponse>>() {
      @Override public ObservableSource<BaseResponse> apply(SendCertificationBean bean)
          throws Exception {

        // Gson serializes the whole bean, including the uploaded files, into the JSON request
        // body.
        RequestBody body =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(sendCertificationBean));

        Timber.d(new Gson().toJson(sendCertificationBean));
        // isUpdate chooses updateUserCertificationInfo over sendUserCertificationInfo; both
        // receive the same body.
        if (sendCertificationBean.isUpdate()) {
          return getRequestService().updateUserCertificationInfo(body).subscribeOn(Schedulers.io());
        } else {
          return getRequestService().sendUserCertificationInfo(body).subscribeOn(Schedulers.io());
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResponse<SimpleData>> getVideoCertificationRandomNum() {
    return getRequestService().getVideoCertificationRandomNum()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResponse> phoneAuth(String token) {
    Map<String, Object> params = new HashMap<>();
    // The token is sent under the "AccessCode" key.
    params.put("AccessCode", token);

    return getRequestService().phoneAuth(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * OTC账号身份认证
   */
  public Observable<List<CertificationListBean>> getOtcCertificationList() {
    return getRequestService().getOtcCertificationList()
        .map(new Function<BaseResponse<List<CertificationListBean>>,
            List<CertificationListBean>>() {
          @Override
          public List<CertificationListBean> apply(
              BaseResponse<List<CertificationListBean>> response) throws Exception {
            if (!response.isSuccess()) {
              throw new ServerCodeErrorException(response);
            }
            return response.getData();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 认证列表
   */
  public Observable<List<CertificationShowListBean>> getCertificationList() {
    return getRequestService().getCertificationList()
        .map(new Function<BaseResponse<List<CertificationShowListBean>>,
            List<CertificationShowListBean>>() {
          @Override public List<CertificationShowListBean> apply(
              BaseResponse<List<CertificationShowListBean>> response) throws Exception {
            if (!response.isSuccess()) {
              throw new ServerCodeErrorException(response);
            }
            // Each entry named "user" is saved under "user_certification_info". With several such
            // entries the last one wins; with none, nothing is saved and any earlier saved entry
            // stays.
            for (CertificationShowListBean bean : response.getData()) {
              if ("user".equals(bean.getCertification_name())) {
                SPUtils.getInstance()
                    .saveObject("user_certification_info", bean);
              }
            }

            return response.getData();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 实名认证 姓名 身份证信息验证
   */
  public Observable<NameIDNumberVerifyInfo> verifyNameAndIDNumber(String realName,
      String realNumber) {
    return getRequestService().verifyNameAndIDNumber(realName, realNumber)
        .map(
            new Function<BaseResponse<NameIDNumberVerifyInfo>, NameIDNumberVerifyInfo>() {
              @Override
              public NameIDNumberVerifyInfo apply(
                  BaseResponse<NameIDNumberVerifyInfo> response) throws Exception {
                if (!response.isSuccess()) {
                  throw new ServerCodeErrorException(response);
                }
                return response.getData();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 人脸识别服务
   */
  public Observable<FaceVerifyInfo> verifyFace(String imageBase64) {
    // The image is sent as a Base64 string; a failed response raises ServerCodeErrorException with
    // the server code and message.
    return getRequestService().verifyFace(imageBase64)
        .map(
            new Function<BaseResponse<FaceVerifyInfo>, FaceVerifyInfo>() {
              @Override
              public FaceVerifyInfo apply(
                  BaseResponse<FaceVerifyInfo> response) throws Exception {
                if (!response.isSuccess()) {
                  throw new ServerCodeErrorException(response.getCode(),response.getMessage());
                }
                return response.getData();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 用户身份信息提交
   */
  public Observable<BaseResponse> sendCertification2(String face, String certification_name) {
    // The first argument is always "user"; face and certification_name are passed through as
    // given.
    return getRequestService().sendCertification2("user",face,certification_name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
