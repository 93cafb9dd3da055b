/*
 * Full-screen page for resetting the login password. The user enters an account (used as the phone
 * number), an SMS code and a new password. The code button texts the typed number. The login
 * button checks that all three fields are filled and calls findLoginPassword. The back icon closes
 * the page. The toolbar's top margin is set to the status-bar height, to match
 * isTranslateStatusBar() returning true.
 */
package com.dradetix.android.ui.activity.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.api.service.AccountService;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.http.service.ServiceCreator;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

/**
 * 忘记密码页面
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // The cast requires the toolbar's parent to be a FrameLayout; if the layout changes that
        // parent, this line throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlToolbar.getLayoutParams();
        // The params object is changed in place. With a status bar of 24 px, for example, the
        // toolbar starts 24 px from the top.
        layoutParams.topMargin = AppUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @OnClick({R.id.tv_get_captcha, R.id.tv_login, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_captcha:
                // Only the account is checked before sending. Any text that is not empty is passed
                // on as the phone number.
                String accountText = etAccount.getText().toString();
                if (!TextUtils.isEmpty(accountText)) {
                    sendVerifyCode(accountText, (TextView) view);
                } else {
                    AppUtils.showToast("请输入手机号");
                }
                break;
            case R.id.tv_login:
                String account = etAccount.getText().toString();
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();

                // There is a single password field here, so only empty fields are checked and
                // there is no match check.
                if (AppUtils.isAnyEmpty(account, captcha, password)) {
                    AppUtils.showToast("请输入完整的信息");
                } else {
                    findPassword(account, captcha, password);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Sends the code with a fixed second argument. On success the countdown takes over the button;
     * on error the button is enabled again.
     */
    private void sendVerifyCode(String phone, final TextView tvGetCaptcha) {
        ServiceCreator.create(AccountService.class).sendSmsCode(phone, "123456")
                .subscribe(new RequestObserver<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> simpleDataBaseResponse) {
                        ChannelConfig.startCountDown(tvGetCaptcha, ForgetPwdActivity.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        tvGetCaptcha.setEnabled(true);
                    }
                });
    }

    /**
     * name is the account text from the form. Success calls ChannelConfig.logout() and shows no
     * toast of its own.
     */
    protected void findPassword(String name, String captcha, String password) {
        ApiManager.getInstance().findLoginPassword(name, captcha, password)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        ChannelConfig.logout();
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
}
