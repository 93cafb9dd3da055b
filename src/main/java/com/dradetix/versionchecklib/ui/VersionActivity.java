/*
 * Shows the update prompt built from the shared version data: version name, description, and a
 * cancel button that is removed when the update is forced. Confirm opens DownloadingActivity and
 * closes this screen. Cancel closes the screen and, half a second later on the main thread, calls
 * the registered OnUpdateCancelListener if one is set. Because the back key is swallowed, a forced
 * update leaves confirm as the only way off this screen. Open and close animations are turned off.
 */
package com.dradetix.versionchecklib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradetix.versionchecklib.R;
import com.dradetix.versionchecklib.VersionCheckLib;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.interfaces.OnUpdateCancelListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

public class VersionActivity extends BaseActivity implements View.OnClickListener {
    TextView tvVersion;
    TextView tvDescription;
    TextView tvCancel;
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0,0);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initView() {
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        VersionCheckBean checkBean = VersionCheckLib.getInstance().getVersionData();
        tvVersion.setText(checkBean.getVersionName());
        tvDescription.setText(checkBean.getDescription());
        // GONE removes the cancel button from the layout entirely, not just from view, so it takes
        // no space when the update is forced.
        tvCancel.setVisibility(checkBean.isForceUpdate() ? View.GONE : View.VISIBLE);
    }

    /**
     * 当点击物理返回键时，我们什么都不做，等同于拦截返回按键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_cancel) {
            callCancel();
            // finish runs right after callCancel returns, while the listener is only called later
            // by the timer, after this screen has started closing.
            finish();

        } else if (id == R.id.tv_confirm) {
            DradetixUtils.startActivity(DownloadingActivity.class);
            finish();
        }
    }

    private void callCancel() {
        // The Disposable from onSubscribe is not kept, so the 500 ms timer still fires after the
        // activity has finished.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                // 表示回调在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long l) {
                        // The listener is looked up when the timer fires, not when cancel was
                        // tapped, so whichever listener is registered at that moment is called; a
                        // null listener is skipped.
                        OnUpdateCancelListener listener = VersionCheckLib.getInstance().getOnUpdateCancelListener();
                        if (listener != null) {
                            listener.onUpdateCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }
}
