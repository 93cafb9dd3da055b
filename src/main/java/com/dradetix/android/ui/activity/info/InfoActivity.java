/*
 * Acts as a pass-through screen that only fetches an info entry for a numeric type and routes it.
 * Types 7 to 10 open the transparent rules page and other types open the standard details page. On
 * success and on error it finishes itself, so it never stays on screen. Its layout is a generic
 * container and initView does nothing.
 */
package com.dradetix.android.ui.activity.info;

import android.content.Intent;

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.http.RequestObserver;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.manager.AppManager;
import com.dradetix.baseproject.utils.ActivityUtils;

import renvodor.com.R;

/**
 * 相关信息入口
 */
public class InfoActivity extends BaseActivity {

    /**
     * @param type 信息类型，7、8、9、10 以透明规则页展示
     */
    public static void start(int type) {
        // Built from the application context rather than an activity, so it can be called without
        // one at hand.
        Intent intent = new Intent(AppManager.getInstance().getAppContext(), InfoActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    private int getType() {
        // Without the extra, the type defaults to 1, which takes the details-page route.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ApiManager.getService().getInfoList(getType()).subscribe(new RequestObserver<InfoListBean>(this) {
            @Override
            protected void onSuccess(InfoListBean bean) {
                // Example: type 8 opens RulesActivity and type 1 opens InfoDetailsActivity. Both
                // receive the fetched bean, so they can draw it before their own detail request
                // returns.
                if (getType() == 7 || getType() == 8 || getType() == 9 || getType() == 10) {
                    RulesActivity.start(bean);
                } else {
                    InfoDetailsActivity.start(bean);
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure nothing is opened; the screen just closes after the base observer
                // handles the error.
                finish();
            }
        });
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
