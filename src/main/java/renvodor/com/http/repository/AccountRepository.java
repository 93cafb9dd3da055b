/*
 * Wraps AccountService calls for registration, login, passwords, profile, team, wallet and
 * payment. Each returns an RxJava Observable that subscribes on the io scheduler and delivers on
 * the Android main thread. The instance keeps the auth data and the user info in two fields. Both
 * are restored from SPUtils when the repository is constructed, set again by login and
 * getCurrentUserInfo, and written back under "auth_info" and "user_info". Login chains the account
 * login, the shop platform login and a profile fetch, so it emits only after all three succeed.
 * Some methods turn a response whose isSuccess is false into a ServerCodeErrorException, while
 * others return the raw BaseResponse for the caller to check.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.BalanceDetailItemBean;
import renvodor.com.entity.account.InviteShareInfo;
import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.entity.account.OtcTeamInfoBean;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.account.UserTeamInfoBean;
import renvodor.com.entity.otc.IncomeWayListBean;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.service.AccountService;
import renvodor.com.utils.AppUtils;

public class AccountRepository extends BaseRepository<AccountService> {

  /**
   * Platform names passed to loginPlatform; login uses PLATFORM_SHOP to obtain the shop token.
   */
  public static final String PLATFORM_SHOP = "shop";
  public static final String PLATFORM_SNS = "sns";

  @Override protected Class<AccountService> getServiceClass() {
    return AccountService.class;
  }

  /**
   * Current auth data: login sets it before the shop token is attached, getAfterAuthObservable
   * persists it and clearAuthData resets it.
   */
  AuthBean mAuthBean;

  /**
   * Cached profile, replaced only when getCurrentUserInfo receives non-null data.
   */
  private UserInfoBean mUserInfoBean;

  /**
   * Restores both fields from the values saved under "auth_info" and "user_info", so a repository
   * created after a restart sees the previous login without a network call; a field stays null if
   * nothing was saved.
   */
  public AccountRepository() {
    if (mAuthBean == null) {
      mAuthBean = SPUtils.getInstance().getObject("auth_info", AuthBean.class);
    }
    if (mUserInfoBean == null) {
      mUserInfoBean =
          SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
    }
    if (mUserInfoBean != null) {
      Timber.d("初始化用户信息:%s", mUserInfoBean.toString());
    }
  }

  public AuthBean getAuthBean() {
    return mAuthBean;
  }

  /**
   * Clears only the in-memory copies; the values saved under "auth_info" and "user_info" remain,
   * so a newly constructed repository restores them.
   */
  public void clearAuthData() {
    mAuthBean = null;
    mUserInfoBean = null;
  }

  /**
   * 获取当前登录用户信息，该方法取的是本地保存的用户信息，即上次登录时获取的用户信息。如果需要最新登录用户信息，请使用 {@link #getCurrentUserInfo()}
   */
  public UserInfoBean getCurrentLoginUser() {
    return mUserInfoBean;
  }

  /**
   * 用户注册（短信验证）
   */
  public Observable<BaseResponse> register(String mobile, String password, String smsCode,
      String area, String areaName, String inviteCode,
      String extra1, String extra2, String extra3, String extra4) {
    // Registration always uses the "sms" verification type; the second argument is sent as null
    // and the SMS mark comes from AppUtils.
    return getRequestService().register(mobile, null, password, area, areaName, "sms",
        smsCode, inviteCode, AppUtils.getSmsMark(), extra1, extra2, extra3, extra4)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 绑定相应端账号
   *
   * @param platform shop:商城 sns:社区
   */
  public Observable<BaseResponse<LoginPlatformResponse>> loginPlatform(String platform) {
    return getRequestService().loginPlatform(platform)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Emits the AuthBean only after three steps succeed in order: account login, shop platform
   * login, then a profile fetch. A false isSuccess at either of the first two steps ends the
   * stream with a ServerCodeErrorException carrying the server code and message.
   */
  public Observable<AuthBean> login(String mobile, String password) {
    getRequestService().loginPlatform(PLATFORM_SNS);
    getRequestService().loginPlatform(PLATFORM_SHOP);
    return getRequestService().login(mobile, password)
        .flatMap(new Function<BaseResponse<AuthBean>, ObservableSource<AuthBean>>() {
          @Override
          public ObservableSource<AuthBean> apply(BaseResponse<AuthBean> authBeanBaseResponse)
              throws Exception {
            if (!authBeanBaseResponse.isSuccess()) {
              throw new ServerCodeErrorException(authBeanBaseResponse.getCode(),
                  authBeanBaseResponse.getMessage());
            }
            // Stored before the shop login because the inner callback and getAfterAuthObservable
            // read the field, not the response.
            mAuthBean = authBeanBaseResponse.getData();
            // loginPlatform already applies observeOn to the main thread, so the callback below
            // runs on the main thread.
            return loginPlatform(PLATFORM_SHOP).flatMap(
                new Function<BaseResponse<LoginPlatformResponse>, ObservableSource<AuthBean>>() {
                  @Override public ObservableSource<AuthBean> apply(
                      BaseResponse<LoginPlatformResponse> loginPlatformResponseBaseResponse)
                      throws Exception {
                    if (!loginPlatformResponseBaseResponse.isSuccess()) {
                      throw new ServerCodeErrorException(
                          loginPlatformResponseBaseResponse.getCode(),
                          loginPlatformResponseBaseResponse.getMessage());
                    }
                    SPUtils.getInstance().saveString("login_user_name", mobile);
                    SPUtils.getInstance().saveString("LOGIN_USER_password", password);
                    // The shop token is attached to the shared AuthBean, so the copy persisted by
                    // getAfterAuthObservable includes it.
                    mAuthBean.setShopToken(loginPlatformResponseBaseResponse.getData().token);
                    return getAfterAuthObservable(mAuthBean);
                  }
                });
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取邀请分享信息
   */
  public Observable<InviteShareInfo> getInviteShareInfo() {
    return getRequestService().getInviteInfo("invite", AppUtils.getCurrentUserId())
        .map(new BaseRespIntercept<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResponse> findLoginPassword(String password, String passwordConfirmation,
      String smsCode) {
    // The password, its confirmation and the SMS code go to the server as given with the "sms"
    // type; no local check is made.
    return getRequestService().findLoginPassword(password, passwordConfirmation, "sms",
        smsCode, AppUtils.getSmsMark())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 重置支付密码
   */
  public Observable<BaseResponse> findPayPassword(String password,
      String fundPasswordConfirmation) {
    return getRequestService().findPayPassword(password, fundPasswordConfirmation,
        AppUtils.getSmsMark())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 修改支付密码
   */
  public Observable<BaseResponse> updatePayPassword(String oldPassword, String password) {
    return getRequestService().updatePayPassword("2", oldPassword, password)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 修改登录密码
   */
  public Observable<BaseResponse> updateLoginPassword(String oldPassword, String password) {
    // The confirmation always gets the same value as the new password, so the caller supplies it
    // only once.
    Map<String, String> params = new HashMap<>();
    params.put("old_password", oldPassword);
    params.put("password", password);
    params.put("password_confirmation", password);
    return getRequestService().updateLoginPassword(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 修改用户信息，成功后重新获取当前登录用户详细信息
   */
  public Observable<UserInfoBean> updateUserInfo(String name, int sex, String location, String bio) {
    // Only supplied values are sent: null strings and a sex of -1 are left out. For example,
    // updateUserInfo("nick", -1, null, null) sends only name.
    Map<String, Object> params = new HashMap<>();
    if (name != null) {
      params.put("name", name);
    }
    if (-1 != sex) {
      params.put("sex", sex);
    }
    if (location != null) {
      params.put("location", location);
    }
    if (bio != null) {
      params.put("bio", bio);
    }
    return getRequestService().updateUserInfo(params)
        .flatMap(new Function<BaseResponse, ObservableSource<UserInfoBean>>() {
          @Override
          public ObservableSource<UserInfoBean> apply(BaseResponse baseResponse) throws Exception {
            if (!baseResponse.isSuccess()) {
              throw new ServerCodeErrorException(baseResponse.getCode(), baseResponse.getMessage());
            }
            // On success the profile is fetched again, which also refreshes the cached user info
            // and its saved copy.
            return getCurrentUserInfo();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 上传头像
   */
  public Observable<BaseResponse> uploadAvatar(String imagePath) {
    // Uploads the image first, then passes the string emitted by UploadRepository.uploadFile to
    // updateAvatar; an upload error skips the avatar update. The cached user info is not refreshed
    // here.
    return RepositoryManager.getInstance(UploadRepository.class)
        .uploadFile(imagePath)
        .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
          @Override
          public ObservableSource<BaseResponse> apply(String s) throws Exception {
            return getRequestService().updateAvatar(s);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 登录成功 获取用户信息
   */
  public Observable<AuthBean> getAfterAuthObservable(AuthBean authInfo) {
    // Starting from just means the save below runs only when the result is subscribed.
    return Observable.just(authInfo).flatMap(new Function<AuthBean, ObservableSource<AuthBean>>() {
      @Override
      public ObservableSource<AuthBean> apply(AuthBean authBean) throws Exception {
        // Saves the field rather than the argument; in login both refer to the same object.
        SPUtils.getInstance().saveObject("auth_info", mAuthBean);

        // The profile fetch caches and saves user info as a side effect. Its value is dropped and
        // the original AuthBean is emitted, so the caller receives the auth data only after the
        // profile has loaded.
        return getCurrentUserInfo().map(new Function<UserInfoBean, AuthBean>() {
          @Override
          public AuthBean apply(UserInfoBean userInfoBean) throws Exception {
            return authBean;
          }
        });
      }
    });
  }

  /**
   * 获取当前登录用户详细信息
   */
  public Observable<UserInfoBean> getCurrentUserInfo() {

    return getRequestService().getCurrentUserInfo()
        .map(new Function<BaseResponse<UserInfoBean>, UserInfoBean>() {
          @Override
          public UserInfoBean apply(BaseResponse<UserInfoBean> response) throws Exception {
            if (!response.isSuccess()) {
              throw new ServerCodeErrorException(response.getCode(), response.getMessage());
            }
            // A successful response without data keeps the previously cached profile; if that is
            // also null, RxJava 2 rejects the null returned from map and the stream fails with a
            // NullPointerException.
            if (response.getData() != null) {
              mUserInfoBean = response.getData();
              SPUtils.getInstance().saveObject("user_info", mUserInfoBean);
            }
            return mUserInfoBean;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取团队用户列表
   */
  public Observable<List<UserTeamInfoBean>> getOtcTeamList(int pageIndex, int pageSize, int level) {
    return getRequestService().getOtcTeamList(pageIndex, pageSize, level)
        .map(new Function<BaseResponse<List<UserTeamInfoBean>>, List<UserTeamInfoBean>>() {
          @Override
          public List<UserTeamInfoBean> apply(BaseResponse<List<UserTeamInfoBean>> response)
              throws Exception {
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
   * 获取团队信息
   */
  public Observable<BaseResponse<OtcTeamInfoBean>> getOtcTeamInfo() {
    return getRequestService().getOtcTeamInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取钱包账单列表
   */
  public Observable<List<BalanceDetailItemBean>> getWalletBillList(int page, int pageSize, int type) {
    return getRequestService().getWalletBillList(page, pageSize, type)
        .map(new Function<BaseListResponse<BalanceDetailItemBean>,
            List<BalanceDetailItemBean>>() {
          @Override
          public List<BalanceDetailItemBean> apply(
              BaseListResponse<BalanceDetailItemBean> response) throws Exception {
            if (!response.isSuccess()) {
              throw new ServerCodeErrorException(response);
            }
            return response.getListData();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 提现
   */
  public Observable<BaseResponse> cashOut(double amount, IncomeWayListBean payWay,
      String fundPassword) {
    // The amount is sent in Double's string form, so 50 becomes "50.0" and 1e7 becomes "1.0E7";
    // payWay must be non-null because its English type text and its id are read here.
    return getRequestService().cashOut(String.valueOf(amount), payWay.getTypeTextEn(), payWay.id,
        fundPassword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 充值
   */
  public Observable<BaseResponse> recharge(final String amount, final String payType) {
    // Creates the order, then pays it using the value carried inside the returned SimpleData. If
    // creation fails, that unsuccessful response is emitted instead of an error, so callers must
    // check isSuccess.
    return getRequestService().createRechargeOrder(payType, amount)
        .flatMap(new Function<BaseResponse<SimpleData>, ObservableSource<BaseResponse>>() {
          @Override
          public ObservableSource<BaseResponse> apply(BaseResponse<SimpleData> response) throws Exception {
            if (response.isSuccess()) {
              return getRequestService().payOrder(response.getData().getData(), null, payType);
            }
            return Observable.just(response);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
