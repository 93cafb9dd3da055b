/*
 * Shows the account phone number and offers two entries: changing the login password or recovering
 * it with an SMS code. The label is filled from ApiManager's cached user info during initView and
 * then refreshed by a server fetch, with any earlier fetch cancelled first. Taps on either row
 * open the matching activity through ActivityUtils.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.a.RequestObserver;
import com.dradetix.android.b.ApiManager;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;
import com.dradetix.baseproject.e.ActivityUtils;

import io.reactivex.disposables.Disposable;

import renvodor.com.R;

public class PasswordManageActivity extends TitleBarActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Handle of the latest fetch so the next call can dispose it before starting another.
     */
    private Disposable userDisposable;
    /**
     * Loaded account; in this class it is used only to fill the phone label.
     */
    private UserInfoBean userInfoBean;

    private void getUserInfoFromService() {
        if (null != userDisposable && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        ApiManager.getInstance().fetchUserInfo()
                .subscribe(new RequestObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        userInfoBean = data;
                        // The label is 使用 followed by the phone, so a phone of 12345 reads
                        // 使用12345.
                        tvPhone.setText("使用" + userInfoBean.getPhone());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hand the disposable to the base observer first, then keep it for the
                        // cancel check.
                        super.onSubscribe(disposable);
                        userDisposable = disposable;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    protected void initView() {
        // The cached phone appears at once, and the fetch below replaces it when the server
        // answers.
        userInfoBean = ApiManager.getInstance().getCachedUserInfo();
        tvPhone.setText("使用" + userInfoBean.getPhone());
        getUserInfoFromService();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_change, R.id.rl_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            // rl_change opens ChangeLoginPasswordActivity; rl_forget opens
            // ForgetPwdSimpleActivity, the SMS-code reset screen in this package.
            case R.id.rl_change: {
                ActivityUtils.startActivity(ChangeLoginPasswordActivity.class);
            }
            break;

            case R.id.rl_forget: {
                ActivityUtils.startActivity(ForgetPwdSimpleActivity.class);
            }
            break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "更改登录密码";
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.show(this, message);
    }
}
