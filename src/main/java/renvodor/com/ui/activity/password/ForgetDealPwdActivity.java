/*
 * Resets the pay password with an SMS code sent to the account's phone. initData fills the phone
 * label from the locally cached user and then asks the server for fresh user info. The captcha
 * button requests a code for that phone. Confirm checks that the captcha and two matching numeric
 * passwords are present, then calls findPayPassword. userInfoBean is shared state: when the server
 * copy arrives it replaces the cached one, and later code requests use its phone number.
 */
package renvodor.com.ui.activity.password;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.http.repository.SystemRepository;
import renvodor.com.utils.AppUtils;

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
     * Starts as the cached login user and is replaced when getUserInfoFromService succeeds.
     * sendVerifyCode reads the phone from it at the moment of the tap.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_deal_pwd;
    }

    @Override
    protected void initView() {
        // Gives a digit keypad with masked text. No length filter is set on these fields.
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPasswordAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Holds the running user-info request so that a repeat call can cancel it before starting a
     * new one.
     */
    private Disposable userDisposable;

    @Override
    protected void initData() {
        userInfoBean = HttpRepository.getAccountRepository().getCurrentLoginUser();
        // Shows the cached phone straight away, so the label is not blank while the server request
        // runs.
        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));

        getUserInfoFromService();
    }

    @Override
    public String setCenterTitle() {
        return "修改支付密码";
    }

    @OnClick({R.id.tv_get_captcha, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_captcha:
                // The phone number comes from userInfoBean, not from anything typed, so the code
                // goes to the account's own number.
                sendVerifyCode(userInfoBean.getPhone(), tvGetCaptcha);
                break;
            case R.id.tv_confirm:
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                String password2 = etPasswordAgain.getText().toString();

                // If any field is empty, a toast is shown and nothing is sent.
                if (AppUtils.isEmpty(captcha, password, password2)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }

                // Exact string comparison; for example, "123456" and "123465" are rejected here
                // before any request.
                if (!password.equals(password2)) {
                    DradetixUtils.toast("两次密码输入不一致");
                    return;
                }

                findPassword(captcha, password);
                break;
        }
    }

    private void sendVerifyCode(String mobile, TextView tv) {
        RepositoryManager.getInstance(SystemRepository.class)
                .getMemberVerifyCode(mobile, "12345")
                .subscribe(new BaseHandleSubscriber<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> response) {
                        AppUtils.timing(tv, ForgetDealPwdActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tv.setEnabled(true);
                    }
                });
        // The button is turned off after subscribing. On success, AppUtils.timing takes over the
        // button; on error, onError turns it back on.
        tv.setEnabled(false);
    }

    /**
     * 找回密码
     */
    protected void findPassword(String captcha, String password) {
        // Sends the captcha and new password to findPayPassword. On success it shows a toast and
        // closes the screen; errors are handled by the base progress subscriber.
        HttpRepository.getAccountRepository()
                .findPayPassword(captcha, password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        DradetixUtils.toast("修改成功");
                        ForgetDealPwdActivity.this.finish();
                    }
                });
    }

    private void getUserInfoFromService() {
        // Cancels an earlier request that is still running, so two responses cannot race to
        // overwrite userInfoBean.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }

        HttpRepository.getAccountRepository()
                .getCurrentUserInfo()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is stored as soon as the request starts, which is what
                        // lets the cancel check above find it.
                        userDisposable = d;
                    }

                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // Replaces the cached user and rewrites the label, so later captcha
                        // requests go to the server's phone number.
                        ForgetDealPwdActivity.this.userInfoBean = userInfoBean;
                        tvPhone.setText(getString(R.string.text_phone_send_sms_code, ForgetDealPwdActivity.this.userInfoBean.getPhone()));
                    }
                });
    }
}
