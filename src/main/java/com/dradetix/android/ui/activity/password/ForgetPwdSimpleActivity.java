/*
 * Lets a signed-in user reset the login password with an SMS code sent to the phone number on
 * their account; the user types only the code and the new password twice. The phone is first shown
 * from ApiManager's cached user info and then replaced when fetchUserInfo returns. The same
 * userInfoBean supplies the phone for both the code request and the reset call. Tapping
 * get-captcha sends a code and hands the button to a countdown; tapping confirm validates the
 * fields and calls resetPassword, and a successful reset goes to the login screen.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.a.ApiObserver;
import com.dradetix.android.a.RequestObserver;
import com.dradetix.android.b.ApiManager;
import com.dradetix.android.b.c.AccountService;
import com.dradetix.android.d.ChannelConfig;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.c.g.ServiceFactory;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;
import com.dradetix.baseproject.e.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import io.reactivex.disposables.Disposable;

import renvodor.com.R;

/**
 * 找回登录密码（简单验证版）
 */

public class ForgetPwdSimpleActivity extends TitleBarActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.et_password_again)
    PasswordEditText etPasswordAgain;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;

    /**
     * Handle of the latest user-info fetch, kept so the next fetch can cancel one that is still
     * running.
     */
    private Disposable userDisposable;
    /**
     * Account whose phone is shown and sent with both requests; set from the cache in initData and
     * overwritten by each successful fetch.
     */
    private UserInfoBean userInfoBean;

    private void getUserInfoFromService() {
        // Dispose any earlier fetch still in flight so its late reply cannot overwrite the label
        // after a newer one.
        if (null != userDisposable && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        ApiManager.getInstance().fetchUserInfo()
                .subscribe(new RequestObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        userInfoBean = data;
                        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Pass the disposable to the base observer before keeping a copy for the
                        // cancel check above.
                        super.onSubscribe(disposable);
                        userDisposable = disposable;
                    }
                });
    }

    private void sendVerifyCode(String phone, TextView tvGetCaptcha) {
        // Requests an SMS code for the account phone. On success the button goes to
        // ChannelConfig.startCountdown; on error the base handling runs first and then the button
        // is enabled again so the user can retry.
        ServiceFactory.create(AccountService.class)
                .sendCode(phone, "123456")
                .subscribe(new RequestObserver<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> data) {
                        ChannelConfig.startCountdown(tvGetCaptcha, ForgetPwdSimpleActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tvGetCaptcha.setEnabled(true);
                    }
                });
    }

    /**
     * Sends phone, code and new password to resetPassword, and navigates to login only from
     * onSuccess.
     */
    protected void findPassword(String phone, String verifyCode, String password) {
        ApiManager.getInstance().resetPassword(phone, verifyCode, password)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ChannelConfig.navigateToLogin();
                    }
                });
    }

    /**
     * The bound fields and click targets below must exist under these ids in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_simple_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Show the cached phone at once so the label is filled before the network answers, then
        // refresh it from the server.
        userInfoBean = ApiManager.getInstance().getCachedUserInfo();
        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));
        getUserInfoFromService();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_get_captcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: {
                // Checks run in order. Any empty field stops with an incomplete-information toast.
                // Then differing passwords, such as abc and abd, stop with a mismatch toast. The
                // reset is sent only after both checks pass.
                String verifyCode = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (ChannelConfig.isAnyEmpty(verifyCode, password, passwordAgain)) {
                    AppUtils.showToast("请输入完整的信息");
                    return;
                }

                if (!password.equals(passwordAgain)) {
                    AppUtils.showToast("两次密码输入不一致");
                    return;
                }

                // The phone comes from the loaded account, not from any input on this screen.
                findPassword(userInfoBean.getPhone(), verifyCode, password);
            }
            break;
            case R.id.tv_get_captcha: {
                // Passes the bound button so the request callbacks can start its countdown or
                // re-enable it.
                sendVerifyCode(userInfoBean.getPhone(), tvGetCaptcha);
            }
            break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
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
        // Both progress overrides delegate to ProgressBarHelper with this activity as host.
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.show(this, message);
    }
}
