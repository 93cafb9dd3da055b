/*
 * Runs the startup sequence: a version check, then an optional advertisement, then either the
 * guide or the home screen. initData asks for the latest version. If no update is needed, or the
 * request fails, handleAdvert fetches the advert list, downloads the first image and shows it with
 * a skip countdown. Each failure or empty result falls through to goNext, as does cancelling the
 * update through onUpdateCancel. The advert bean travels from handleAdvert to the click handler as
 * the image view's tag.
 */
package com.dradetix.android.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.app.glide.GlideHelper;
import com.dradetix.android.utils.AppVersionHelper;
import com.dradetix.android.utils.ChannelConfig;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.advert.AdvertListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.guide.GuideActivity;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.SpUtils;
import com.dradetix.versionchecklib.callback.OnUpdateCancelListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import renvodor.com.R;

public class SplashActivity extends BaseActivity implements OnUpdateCancelListener {

    @BindView(R.id.iv_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        AppVersionHelper.getLatestVersion().subscribe(new RequestObserver<AndroidVersionBean>(this) {
            @Override
            protected void onSuccess(AndroidVersionBean entity) {
                // When checkUpdate returns true, handleAdvert is not called here; the flow goes on
                // only through onUpdateCancel.
                boolean updateFlag = AppVersionHelper.checkUpdate(entity, false, SplashActivity.this);//是否需要升级
                if (!updateFlag)
                    handleAdvert();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                // A failed version check does not block startup, so the advert step runs anyway.
                handleAdvert();
            }
        });
    }

    @Override
    protected boolean isUseCustomDensity() {
        return false;
    }

    @Override
    public void onUpdateCancel() {
        handleAdvert();
    }

    /**
     * 处理广告
     */
    private void handleAdvert() {
        ApiManager.advert().getAdvertList().subscribe(new RequestObserver<List<AdvertListBean>>(this) {
            @Override
            protected void onSuccess(List<AdvertListBean> list) {
                // Only the first advert is used; an empty list skips straight to the next screen.
                if (list.size() > 0) {
                    AdvertListBean bean = list.get(0);
                    // onClick reads this tag to open the advert's link; until it is set, a tap on
                    // the image returns without doing anything.
                    ivAdvert.setTag(bean);
                    downloadImage(bean.getImage());
                } else {
                    goNext();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                goNext();
            }
        });
    }

    private void downloadImage(String imageUrl) {

        ImageLoader.download(this, imageUrl).subscribe(new RequestObserver<File>(this) {
            @Override
            protected void onSuccess(File entity) {
                showAdvertImage(entity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                goNext();
            }
        });
    }

    private void showAdvertImage(File entity) {
        ivAdvert.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        GlideHelper.with(this).load(entity).into(ivAdvert);
        // Emits 0, 1, 2, 3 one second apart, starting at once, so the label reads 跳过 3, 2, 1, 0
        // and the screen moves on at the fourth tick, three seconds after the image appears.
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver<Long>(this) {
                    @Override
                    protected void onSuccess(Long entity) {
                        tvNext.setText(String.format(Locale.getDefault(), "跳过 %d", 3 - entity));

                        if (entity == 3)
                            goNext();
                    }
                });
    }

    private void goNext() {
        goNextWithoutFinish();
        finish();
    }

    private void goNextWithoutFinish() {
        // This saved flag marks whether the guide has been seen; while it is absent, the default
        // of false sends the user to GuideActivity.
        if (SpUtils.getInstance().getBoolean("sp_had_view_guide_v1", false))
            ChannelConfig.startHome();
        else
            ActivityUtils.startActivity(GuideActivity.class);

    }

    @OnClick({R.id.iv_advert, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advert:
                AdvertListBean bean = (AdvertListBean) view.getTag();

                if (bean == null)
                    return;

                // Starting the next screen first puts the advert's web page above it in the task.
                goNextWithoutFinish();
                // An advert without a URL still leaves the splash screen, just without opening a
                // page.
                if (!TextUtils.isEmpty(bean.getUrl()))
                    WebActivity.start(10001, bean.getUrl());
                finish();
                break;
            case R.id.tv_next:
                goNext();
                break;
        }
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.showWithMessage(this, message);
    }
}
