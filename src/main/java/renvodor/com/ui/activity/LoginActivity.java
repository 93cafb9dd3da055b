/*
 * Signs a user in through a chain of four requests, each started by the previous one's success
 * callback: account login, app login, shop login, then user info. The AuthBean from the first step
 * is kept in a field, gets a token at each of the next two steps, and each time is saved under
 * "auth_info" and into Globle.authBean. When user info arrives it is stored, any running
 * MainActivity is closed and a new one is started. Every failure shows its message, re-enables the
 * login button and hides the loading indicator.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.app.Globle;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.LoginPlatformResponse;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.ui.MainActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.activity.password.ForgetPwdActivity;
import renvodor.com.ui.model.LoginShopModel;
import renvodor.com.ui.presenter.LoginAppPresenter;
import renvodor.com.ui.presenter.LoginPresenter;
import renvodor.com.ui.presenter.LoginShopPreshenter;
import renvodor.com.ui.presenter.Userinfopresenter;
import renvodor.com.ui.view.LoginAppView;
import renvodor.com.ui.view.LoginShopView;
import renvodor.com.ui.view.LoginView;
import renvodor.com.ui.view.UserinfoView;
import renvodor.com.ui.widget.AgreementView;
import renvodor.com.utils.AppUtils;

public class LoginActivity extends BaseActivity implements LoginView,LoginAppView, UserinfoView, LoginShopView {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.agreement_view)
    AgreementView agreementView;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set by LoginSeccuss and read by the later success callbacks, which rely on that call having
     * come first.
     */
    AuthBean authBean;

    private LoginPresenter loginPresenter;
    private LoginAppPresenter loginAppPresenter;
    private Userinfopresenter userinfopresenter;

    private LoginShopPreshenter loginShopPreshenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate connects the fields and the click handler declared here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Each presenter is given this activity as the view its callbacks report to.
        loginPresenter = new LoginPresenter(this);
        loginAppPresenter = new LoginAppPresenter(this);
        userinfopresenter = new Userinfopresenter(this);
        loginShopPreshenter = new LoginShopPreshenter(this);

        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
        // The agreement links open the user agreement and privacy policy pages.
        agreementView.setAgreementListener(new AgreementView.AgreementListener() {
            @Override
            public void onReadUserRule() {
                InfoActivity.start(InfoType.USER_AGREEMENT);
            }

            @Override
            public void onReadPrivacyPolicy() {
                InfoActivity.start(InfoType.PRIVACY_POLICY);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_to_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Login is blocked until the agreement view is selected, before any field is read.
                if (!agreementView.isSelected()) {
                    DradetixUtils.toast("请同意用户协议和隐私协议");
                    return;
                }
                // Both values are trimmed before the check and before being sent.
                String name = etAccount.getText().toString().trim();
                String passsord = etPassword.getText().toString().trim();
                if (AppUtils.isEmpty(name, passsord)) {
                    DradetixUtils.toast("请输入完整的信息");
                } else {
                    startLogin(name, passsord);
                }
                break;
            case R.id.tv_to_register:
                DradetixUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                DradetixUtils.startActivity(ForgetPwdActivity.class);
                break;
        }
    }

    private void startLogin(String name, String passsord) {
        // The button stays unclickable until a failure callback runs or the chain ends, so a
        // second chain cannot start meanwhile.
        tvLogin.setClickable(false);
        Startloading(this);
        loginPresenter.GetLogin(name, passsord);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so returning from the register or password screens refills
        // both boxes with the stored values.
        String user_name = SPUtils.getInstance().getString("login_user_name");
        String user_password = SPUtils.getInstance().getString("LOGIN_USER_password");

        etAccount.setText(user_name);
        etPassword.setText(user_password);

    }

    @Override
    public Context getcontext() {
        // Presenters get the application context rather than the activity.
        return getApplicationContext();
    }

    @Override
    public void UserinfoSeccuss(UserInfoBean userInfoBean) {
        SPUtils.getInstance().saveObject("user_info", userInfoBean);

        // Closes any existing MainActivity before starting a new one.
        AppManager.getAppManager().killActivity(MainActivity.class);
        DradetixUtils.startActivity(MainActivity.class);
        Stoploading();
        finish();
    }

    @Override
    public void UserinfoFail(String msg) {
        DradetixUtils.toast(msg);
        tvLogin.setClickable(true);
        Stoploading();
    }

    @Override
    public void loginAppSeccuss(LoginPlatformResponse response) {
        // Adds the platform token to the bean from the first step and saves it before the shop
        // login, which comes next.
        authBean.setShopToken(response.token);
        Globle.authBean = authBean;
        SPUtils.getInstance().saveObject("auth_info", authBean);
        loginShopPreshenter.GetShopLogin();
    }

    @Override
    public void loginAppFail(String msg) {
        DradetixUtils.toast(msg);
        tvLogin.setClickable(true);
        Stoploading();
    }

    @Override
    public void LoginSeccuss(AuthBean authBean) {
        // Keeps the bean for the later steps, then starts the app login with it.
        this.authBean = authBean;
        loginAppPresenter.GetLoginApp(authBean);
    }

    @Override
    public void LoginFail(String msg) {
        DradetixUtils.toast(msg);
        tvLogin.setClickable(true);
        Stoploading();
    }

    @Override
    public void LoginShopSeccuss(LoginShopModel model) {
        // Adds the second token and saves again, so the stored bean holds both tokens before user
        // info is requested.
        authBean.setNew_shop_token(model.getToken());
        Globle.authBean = authBean;
        SPUtils.getInstance().saveObject("auth_info", authBean);
        userinfopresenter.GetUserinfo();
    }

    /**
     * Like the other failure callbacks, this ends the chain and lets the user try again.
     */
    @Override
    public void LoginShopFail(String msg) {
        DradetixUtils.toast(msg);
        tvLogin.setClickable(true);
        Stoploading();
    }
}
