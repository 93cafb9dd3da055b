/*
 * Runs the app's start-up sequence: it asks for location, storage and phone-state permissions,
 * initialises the MQConfig chat client, checks for an app update, then shows the first splash
 * advert with a three-second skip countdown. Leaving the splash goes either to GuideActivity or,
 * once the guide was seen, through an automatic login chain of four presenter calls, each started
 * from the previous one's success callback: account login, app login, shop login, then user info.
 * Tokens gathered along the way accumulate in the shared authBean field and are saved to Globle
 * and SPUtils. Any failure in the chain, or missing stored credentials, opens Open_GGActivity with
 * action "1"; full success opens it with "2".
 */
package renvodor.com.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.versionchecklib.interfaces.OnUpdateCancelListener;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.Globle;
import renvodor.com.app.glide.GlideApp;
import renvodor.com.entity.AndroidVersionBean;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.activity.guide.GuideActivity;
import renvodor.com.ui.model.LoginShopModel;
import renvodor.com.ui.presenter.LoginAppPresenter;
import renvodor.com.ui.presenter.LoginPresenter;
import renvodor.com.ui.presenter.LoginShopPreshenter;
import renvodor.com.ui.presenter.Userinfopresenter;
import renvodor.com.ui.view.LoginAppView;
import renvodor.com.ui.view.LoginShopView;
import renvodor.com.ui.view.LoginView;
import renvodor.com.ui.view.UserinfoView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.VersionCheckUtils;

public class SplashActivity extends BaseActivity implements OnUpdateCancelListener, LoginView,LoginAppView,UserinfoView,LoginShopView {

    /**
     * Each presenter reports back through the view callbacks implemented below, and all are
     * created in initData before any request can fire.
     */
    public LoginPresenter loginPresenter;
    public LoginAppPresenter loginAppPresenter;
    public LoginShopPreshenter loginShopPreshenter;
    public Userinfopresenter userinfopresenter;
    @BindView(R.id.iv_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set when the first exit path starts; the advert tap, skip button, countdown and error paths
     * can all reach goNext, and this flag makes every call after the first do nothing.
     */
    private boolean mNextStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loginPresenter=new LoginPresenter(this);
        loginAppPresenter=new LoginAppPresenter(this);
        userinfopresenter=new Userinfopresenter(this);
        loginShopPreshenter=new LoginShopPreshenter(this);
        mRxPermission = new RxPermissions(this);
        // The subscriber receives true only when all five permissions are granted; a single denial
        // takes the toast branch, and start-up goes no further from here.
        mRxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(SplashActivity.this) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                       if (aBoolean){
                           // The update check is chained inside the init callback, so it starts
                           // only after MQConfig.init reports back, whether with success or,
                           // through onFailure, with failure.
                           MQConfig.init(SplashActivity.this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                               @Override
                               public void onSuccess(String clientId) {
                                   VersionCheckUtils
                                           .getVersionCheckObservable()
                                           .subscribe(new BaseHandleSubscriber<AndroidVersionBean>(SplashActivity.this) {
                                               @Override
                                               protected void onSuccess(AndroidVersionBean versionBean) {
                                                   // When startUpdate returns false the advert step
                                                   // runs at once; when it returns true the advert step
                                                   // is left to onUpdateCancel.
                                                   if (!VersionCheckUtils.startUpdate(versionBean, false,SplashActivity.this)) {
                                                       handleAdvert();
                                                   }
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   // A failed version check does not block start-up; it
                                                   // falls through to the advert step as if no update
                                                   // were needed.
                                                   super.onError(e);
                                                   handleAdvert();
                                               }
                                           });
                               }

                               @Override
                               public void onFailure(int code, String message) {
                                   DradetixUtils.toast(message);
                                   // Start-up does not wait on the chat: it goes on as after a
                                   // successful init.
                                   onSuccess(null);
                               }

                           });
                       }else {
                           DradetixUtils.toast("请打开存储权限");
                       }
                    }
                });
    }

    /**
     * Resumes start-up at the advert step after an offered update is cancelled.
     */
    @Override
    public void onUpdateCancel() {
        handleAdvert();
    }

    @OnClick({R.id.iv_advert, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advert:
                // The tag is set by handleAdvert and stays null until an advert has loaded, so a
                // tap on the image before then is ignored.
                AdvertListBean advertListBean = (AdvertListBean) view.getTag();
                if (advertListBean == null) {
                    return;
                }
                // The exit flow is started before the web page opens; an advert with an empty URL
                // still leaves the splash through that flow.
                goNextWithoutFinish();
                if (!TextUtils.isEmpty(advertListBean.getUrl())) {
                    WebActivity.start(WebActivity.WEB_NORMAL_WEBSITE, advertListBean.getUrl());
                }
                this.finish();
                break;
            case R.id.tv_next:
                goNext();
                break;
        }
    }

    /**
     * Fetches the splash advert list and uses only its first entry; an empty list or a request
     * error goes straight to goNext, so the splash never waits on a missing advert.
     */
    private void handleAdvert() {
        HttpRepository.getSystemRepository()
                .getSplashAdvertList()
                .subscribe(new BaseHandleSubscriber<List<AdvertListBean>>(this) {
                    @Override
                    protected void onSuccess(List<AdvertListBean> advertListBeans) {
                        if (advertListBeans.size() > 0) {
                            AdvertListBean advertListBean = advertListBeans.get(0);
                            // Stored on the image view's tag so onClick can read its URL later.
                            ivAdvert.setTag(advertListBean);
                            // 下载图片.
                            downloadImage(advertListBean.getImage());
                        } else {
                            goNext();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        goNext();
                    }
                });
    }

    /**
     * The image is downloaded to a file first; the advert and skip button are made visible only
     * after the download succeeds, and a download error exits as if there were no advert.
     */
    private void downloadImage(String imageUrl) {
        ImageLoader
                .downloadImage(this, imageUrl)
                .subscribe(new BaseHandleSubscriber<File>(this) {
                    @Override
                    protected void onSuccess(File file) {
                        showAdvertImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        goNext();
                    }
                });
    }

    private void showAdvertImage(File bitmap) {
        ivAdvert.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        GlideApp
                .with(this)
                .load(bitmap)
                .into(ivAdvert);
        // 3 秒倒计时后自动跳过
        Observable
                .intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(this) {
                    @Override
                    protected void onSuccess(Long aLong) {
                        // intervalRange emits 0, 1, 2, 3, the first at once and then one per
                        // second, so the label reads 跳过 3, 跳过 2, 跳过 1, 跳过 0.
                        tvNext.setText(String.format(Locale.getDefault(), "跳过 %d",
                                3 - aLong));
                        // The last tick, aLong 3, leaves the splash; if the user has already
                        // skipped, this goNext returns at once because mNextStarted is set.
                        if (aLong == 3) {
                            goNext();
                        }
                    }
                });
    }

    /**
     * Picks the exit path once: without the sp_had_view_guide_v1 flag it opens the guide and
     * finishes. With the flag, stored credentials start the login chain, and without them
     * Open_OpenGG(true) runs directly. In the login case the splash is finished later by
     * Open_OpenGG, when the chain ends.
     */
    private void goNextWithoutFinish() {
        if (mNextStarted) {
            return;
        }
        mNextStarted = true;
        if (SPUtils.getInstance().getBoolean("sp_had_view_guide_v1", false)) {
            String username= SPUtils.getInstance().getString("login_user_name");
            String password= SPUtils.getInstance().getString("LOGIN_USER_password");
            // Both stored values must be non-empty; if either is empty or missing, login is
            // skipped.
            if (!"".equals(username)&&!"".equals(password)&&username!=null&&password!=null){

             loginPresenter.GetLogin(username,password);
            }else {
                Open_OpenGG(true);
            }
        } else {
            DradetixUtils.startActivity(GuideActivity.class);
            finish();
        }
    }
    private void goNext() {
        goNextWithoutFinish();
    }

    @Override
    public void LoginSeccuss(AuthBean auth) {
        authBean=auth;
        loginAppPresenter.GetLoginApp(auth);
    }

    @Override
    public void LoginFail(String msg) {
        Open_OpenGG(true);
    }

    @Override
    public Context getcontext() {
        return getApplicationContext();
    }

    /**
     * Shared across the login callbacks and set only in LoginSeccuss, which every later callback
     * in the chain depends on.
     */
    AuthBean authBean;
    @Override
    public void loginAppSeccuss(LoginPlatformResponse returnData) {
        // Adds the shop token, publishes the auth in Globle and saves it under auth_info, then
        // continues with the shop login.
        authBean.setShopToken(returnData.token);
        Globle.authBean=authBean;
        SPUtils.getInstance().saveObject("auth_info",authBean);
        authBean= SPUtils.getInstance().getObject("auth_info",AuthBean.class);


        loginShopPreshenter.GetShopLogin();


    }

    @Override
    public void loginAppFail(String data) {
        Open_OpenGG(true);
    }

    @Override
    public void UserinfoSeccuss(UserInfoBean userInfoBean) {
        // Final step of the chain: the user info is saved under user_info and the success action
        // is sent.
        SPUtils.getInstance().saveObject("user_info",userInfoBean);
        Open_OpenGG(false);

    }

    @Override
    public void UserinfoFail(String msg) {
        Open_OpenGG(true);

    }
    /**
     * Opens Open_GGActivity with action "1" when isTZ is true, which covers every failure path and
     * the no-credentials path, and "2" after a complete login. It then finishes the splash.
     */
    public void Open_OpenGG(boolean isTZ) {
        Intent intent=new Intent(SplashActivity.this, Open_GGActivity.class);
        if (isTZ){
            intent.setAction("1");

        }else {
            intent.setAction("2");
        }
        startActivity(intent);
        finish();
    }
    @Override
    public void LoginShopSeccuss(LoginShopModel loginShopModel) {
        // Adds the second shop token to the same auth object and saves auth_info again,
        // overwriting the copy saved in loginAppSeccuss.
        authBean.setNew_shop_token(loginShopModel.getToken());
        Globle.authBean=authBean;
        SPUtils.getInstance().saveObject("auth_info",authBean);

        userinfopresenter.GetUserinfo();

    }

    @Override
    public void LoginShopFail(String msg) {
        Open_OpenGG(true);
    }

    @Override
    protected boolean isUseCustomDensity() {
        return false;
    }

}
