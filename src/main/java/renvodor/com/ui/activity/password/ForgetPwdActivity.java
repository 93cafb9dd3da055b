/*
 * Recovers the login password. The user types a phone number and requests an SMS code for it, then
 * submits the phone, code and new password to findLoginPassword. The screen draws its own toolbar,
 * and initView pushes it down by the status bar height. On success, AppUtils.exitLogin clears the
 * login session.
 */
package renvodor.com.ui.activity.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.http.repository.SystemRepository;
import renvodor.com.utils.AppUtils;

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
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // 顶部留出状态栏高度
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_captcha, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_captcha:
                // Only the phone field is checked before asking for a code; the captcha and
                // password fields may still be empty.
                String phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    DradetixUtils.toast("请输入手机号");
                    break;
                }
                // The tapped view is passed on so that the countdown or re-enable acts on that
                // same button.
                sendVerifyCode(phone, (TextView) view);
                break;
            case R.id.tv_login:
                String mobile = etAccount.getText().toString();
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();

                // If any of the three values is empty, a toast is shown and nothing is sent. There
                // is no second password entry to compare on this screen.
                if (DradetixUtils.isEmpty(mobile, captcha, password)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }

                findPassword(mobile, captcha, password);
                break;
        }
    }

    /**
     * On success, AppUtils.timing runs on the tapped button. On error, the base handling runs
     * first and then the button is enabled.
     */
    private void sendVerifyCode(String mobile, TextView tv) {
        RepositoryManager.getInstance(SystemRepository.class)
                .getMemberVerifyCode(mobile, "123456")
                .subscribe(new BaseHandleSubscriber<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> response) {
                        AppUtils.timing(tv, ForgetPwdActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tv.setEnabled(true);
                    }
                });
    }

    /**
     * 找回密码
     */
    protected void findPassword(String mobile, String captcha, String password) {
        // Sends the phone, code and new password together. Errors go to the base progress
        // subscriber; success calls AppUtils.exitLogin.
        HttpRepository.getAccountRepository()
                .findLoginPassword(mobile, captcha, password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // 退出登录
                        AppUtils.exitLogin();
                    }
                });
    }
}
