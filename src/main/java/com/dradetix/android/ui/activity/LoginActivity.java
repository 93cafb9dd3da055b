/*
 * Login screen. The user must accept the agreement and fill in both fields before the credentials
 * go to the account repository. On success, any MainActivity is asked to finish, a new
 * MainActivity is started and this screen closes. Other links open registration, password reset,
 * and the privacy policy and user rules pages.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.utils.ChannelConfig;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.activity.password.ForgetPwdActivity;
import com.dradetix.android.ui.widget.AgreementView;
import com.dradetix.baseproject.manager.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.agreement_view)
    AgreementView agreementView;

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
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = AppUtils.getStatusBarHeight(this);
        agreementView.setAgreementListener(new AgreementView.AgreementListener() {
            @Override
            public void onReadPrivacyPolicy() {
                // Both links open InfoActivity, passing 3 for the privacy policy and 4 for the
                // user rules.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_to_register, R.id.tv_forget_pwd, R.id.tv_login, R.id.iv_back})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                // The agreement is checked first, so missing fields are only reported after the
                // user has accepted it.
                if (!agreementView.isSelected()) {
                    AppUtils.showToast("请同意用户协议和隐私协议");
                } else {
                    // Both values are trimmed before the check and before sending, so leading or
                    // trailing spaces never reach the server.
                    String account = etAccount.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    if (ChannelConfig.isAnyEmpty(account, password)) {
                        AppUtils.showToast("请输入完整的信息");
                    } else {
                        startLogin(account, password);
                    }
                }

                break;
        }
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }

    /**
     * Only success is handled here; any failure is left to ApiObserver.
     */
    private void startLogin(String account, String password) {
        ApiManager.getAccountRepository().login(account, password)
                .subscribe(new ApiObserver<AuthBean>(this, this) {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        // An existing MainActivity is finished before a new one starts, then this
                        // screen closes, so pressing back on the new main screen does not return
                        // to login.
                        AppManager.getInstance().finishActivity(MainActivity.class);
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                });
    }

}
