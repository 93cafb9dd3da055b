/*
 * Registration screen for nickname, phone number, SMS code, login password, numeric deal password
 * and an optional invitation code. tv_get_captcha checks the phone field and requests a code,
 * disabling the button until a countdown starts or the request fails. tv_register requires the
 * agreement to be accepted and the other fields to be filled before calling the register API, and
 * closes the screen on success. The layout draws under a translucent status bar, so initView
 * shifts the toolbar down by the status bar height.
 */
package com.dradetix.android.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.widget.AgreementView;
import com.dradetix.android.util.CacheManager;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.et_deal_password)
    PasswordEditText etDealPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.agreement_view)
    AgreementView agreementView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        FrameLayout.LayoutParams toolbarLp = (FrameLayout.LayoutParams) rlToolbar.getLayoutParams();
        // Without this margin the toolbar would sit under the status bar, because
        // isTranslateStatusBar lets content draw there; the cast requires rlToolbar's parent to be
        // a FrameLayout.
        toolbarLp.topMargin = AppUtils.getStatusBarHeight(this);

        // Gives the deal password a number keyboard with masked input.
        etDealPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The agreement links open InfoActivity pages 3 and 4; whether the box is ticked is
        // checked separately on register.
        agreementView.setAgreementListener(new AgreementView.AgreementListener() {
            @Override
            public void onReadPrivacyPolicy() {
                InfoActivity.start(3);
            }

            @Override
            public void onReadUserRule() {
                InfoActivity.start(4);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_captcha, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_captcha:
                String account = etAccount.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    AppUtils.showToast("请输入手机号");
                } else if (account.replace(" ", "").length() != 11) {
                    AppUtils.showToast("请输入正确手机号");
                } else {
                    sendVerifyCode(account, (TextView) view);
                }
                break;
            case R.id.tv_register:
                // Returning here ends the handler before any field is read, so nothing is
                // validated until the agreement is accepted.
                if (!agreementView.isSelected()) {
                    AppUtils.showToast("请同意用户协议和隐私协议");
                    return;
                }
                String account2 = etAccount.getText().toString();
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                String dealPwd = etDealPassword.getText().toString();
                String invitationCode = etInviteCode.getText().toString();
                String nickname = etNickname.getText().toString();
                // The invitation code is optional, so it is not part of the check
                if (ChannelConfig.isAnyEmpty(account2, captcha, password, dealPwd, nickname)) {
                    AppUtils.showToast("请填写完整的信息");
                } else {
                    // Arguments follow register's signature, where the nickname comes second, not
                    // in the order the fields were read.
                    register(account2, nickname, captcha, password, dealPwd, invitationCode);
                }
                break;
        }
    }

    private void register(String account, String name, String captcha, String password, String dealPwd, String invitationCode) {
        // On success the user is told and the screen closes; no failure handling is added here.
        ApiManager.account().register(account, name, captcha, password, dealPwd, invitationCode)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        AppUtils.showToast("注册成功");
                        finish();
                    }
                });
    }

    private void sendVerifyCode(String account, TextView textView) {
        // Disabled before the request so repeated taps cannot send several codes; only the error
        // path below re-enables it, after the default error handling runs.
        textView.setEnabled(false);
        ApiManager.captcha().sendCaptcha(account, "123456")
                .subscribe(new RequestObserver<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> response) {
                        // Once a code is sent, the countdown takes over the button.
                        ChannelConfig.startCountdown(textView, RegisterActivity.this);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        textView.setEnabled(true);
                    }
                });
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String loadingText) {
        ProgressBarHelper.show(this, loadingText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared whenever the screen is destroyed, whether or not registration
        // succeeded.
        CacheManager.getInstance().clear();
    }
}
