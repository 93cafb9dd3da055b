/*
 * Screen for resetting the pay password with an SMS code sent to the account's phone. initData
 * first shows the phone number from the locally stored user info, then refreshes it from the
 * server. The code button texts whichever user record is current. The confirm button checks the
 * code and both password entries before calling findPayPassword. userInfoBean is shared by these
 * steps and replaced when the server replies. userDisposable tracks the user-info request, so a
 * repeated call cancels the earlier one.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.api.service.AccountService;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.service.ServiceCreator;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import io.reactivex.disposables.Disposable;

import renvodor.com.R;

/**
 * 忘记交易密码页面
 */
public class ForgetDealPwdActivity extends TitleBarActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.et_password_again)
    PasswordEditText etPasswordAgain;

    /**
     * Starts as the local copy and is overwritten by getUserInfoFromService. Each tap of the code
     * button reads the latest value.
     */
    private UserInfoBean userInfoBean;

    /**
     * Subscription of the latest user-info request, kept only so it can be disposed if another
     * request starts.
     */
    private Disposable userDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_deal_pwd;
    }

    @Override
    protected void initView() {
        // Only the two new-password fields get this input type; the captcha field keeps the type
        // set in its layout.
        etPassword.setInputType(0x12);
        etPasswordAgain.setInputType(0x12);
    }

    @Override
    protected void initData() {
        // The local copy fills the phone label at once, while the server request is still running.
        userInfoBean = ApiManager.getInstance().getLocalUserInfo();
        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));
        getUserInfoFromService();
    }

    @OnClick({R.id.tv_get_captcha, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_captcha:
                // The button itself is passed in so that sendVerifyCode can disable it and run the
                // countdown on it.
                sendVerifyCode(userInfoBean.getPhone(), tvGetCaptcha);
                break;
            case R.id.tv_confirm:
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();

                // Same order as the login screen: empty fields first, then the match check. The
                // captcha is checked only by the server.
                if (ChannelConfig.isAnyEmpty(captcha, password, passwordAgain)) {
                    AppUtils.showToast("请输入完整的信息");
                } else if (!password.equals(passwordAgain)) {
                    AppUtils.showToast("两次密码输入不一致");
                } else {
                    findPassword(captcha, password);
                }
                break;
        }
    }

    private void getUserInfoFromService() {
        // Disposing a request that is still running stops a late reply from overwriting a newer
        // one.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        ApiManager.getInstance().getUserInfo()
                .subscribe(new RequestObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        ForgetDealPwdActivity.this.userInfoBean = userInfoBean;
                        // The label shows the server's number, and the next SMS request uses this
                        // number too.
                        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        userDisposable = d;
                    }
                });
    }

    /**
     * Sends the code to the given phone with a fixed second argument. On success ChannelConfig's
     * countdown takes over the button. On error the button is enabled again so the user can retry.
     */
    private void sendVerifyCode(String phone, final TextView tvGetCaptcha) {
        ServiceCreator.create(AccountService.class).sendSmsCode(phone, "12345")
                .subscribe(new RequestObserver<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> simpleDataBaseResponse) {
                        ChannelConfig.startCountDown(tvGetCaptcha, ForgetDealPwdActivity.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        tvGetCaptcha.setEnabled(true);
                    }
                });
        // Runs right after subscribe, so the button stays disabled while the request is pending.
        tvGetCaptcha.setEnabled(false);
    }

    /**
     * Sends the captcha and the new password, not the old one, and closes the screen on success.
     */
    protected void findPassword(String captcha, String password) {
        ApiManager.getInstance().findPayPassword(captcha, password)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        AppUtils.showToast("修改成功");
                        ForgetDealPwdActivity.this.finish();
                    }
                });
    }

    @Override
    public void showProgressBar() {
        //显示进度条
        ProgressBarHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showProgressBarWithText(this, msg);
    }

    /**
     * Same title as the change-pay-password screen.
     */
    @Override
    public String setCenterTitle() {
        return "修改支付密码";
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }
}
