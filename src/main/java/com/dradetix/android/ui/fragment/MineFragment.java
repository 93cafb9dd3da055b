/*
 * Shows the user profile screen. It loads the user's avatar and name from the account API when the
 * view is set up, and opens a profile sub-screen or logs out depending on which view was clicked.
 * Only one user-info request is tracked at a time through userDisposable, which each new call
 * disposes before subscribing again. The click ids are given as raw numbers in the annotation, and
 * onClick acts only on the ids named in its switch.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.android.util.ImageLoader;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.MineActiveValueActivity;
import com.dradetix.android.ui.activity.MineContributeValueActivity;
import com.dradetix.android.ui.activity.MineSeedActivity;
import com.dradetix.android.ui.activity.MineTeamActivity;
import com.dradetix.android.ui.activity.certificate.CertificationActivity;
import com.dradetix.android.ui.activity.password.SecurityManageActivity;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.util.ActivityUtils;

import io.reactivex.disposables.Disposable;

import renvodor.com.R;

/**
 * 我的 界面
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Set in onSubscribe so getUserInfoFromService can cancel a request still in flight before it
     * starts a new one.
     */
    private Disposable userDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The user info is requested each time the view is set up; tvLevel is never filled here.
        getUserInfoFromService();
    }

    /**
     * Any bound id without a matching case in the switch below does nothing when clicked.
     */
    @OnClick({2131231056, 2131232558, 2131232540, 2131231096, 2131231100, 2131232597, 2131232615, 2131232610,
            2131232499, 2131232461, 2131230907, 2131230897, 2131230906, 2131230899, 2131230900, 2131230903, 2131230896,
            2131230908, 2131230905, 2131232546, 2131232569, 2131232568, 2131232567, 2131232566})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seed:
                ActivityUtils.startActivity(MineSeedActivity.class);
                break;
            case R.id.tv_contribute:
                ActivityUtils.startActivity(MineContributeValueActivity.class);
                break;
            case R.id.tv_active_value:
                ActivityUtils.startActivity(MineActiveValueActivity.class);
                break;
            case R.id.cb_team:
                ActivityUtils.startActivity(MineTeamActivity.class);
                break;
            case R.id.cb_auth:
                ActivityUtils.startActivity(CertificationActivity.class);
                break;
            case R.id.cb_setting:
                ActivityUtils.startActivity(SecurityManageActivity.class);
                break;
            // Logout falls through into the empty default, so nothing else follows it.
            case R.id.tv_logout:
                ChannelConfig.logout();
            default:
        }
    }

    private void getUserInfoFromService() {
        // Disposing the earlier subscription stops its onSuccess from writing to the views after a
        // newer request has started.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        ApiManager.getAccountApi()
                .getUserInfo()
                .subscribe(new RequestObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userDetailBean) {
                        ImageLoader.loadImage(ivAvatar, userDetailBean.getAvatar());
                        tvName.setText(userDetailBean.getName());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so RequestObserver still gets its own subscribe
                        // handling, and only then is the disposable stored.
                        super.onSubscribe(d);
                        userDisposable = d;
                    }
                });
    }

    /**
     * Both progress overloads go to ProgressBarHelper, and the cancelable one passes its tag
     * along.
     */
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String cancelableTag) {
        ProgressBarHelper.showCancelable(this, cancelableTag);
    }
}
