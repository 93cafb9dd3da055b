/*
 * Lets the logged-in user reset their login password with an SMS code. The phone number is first
 * read from the locally stored login user and shown at once, then replaced by the server's copy
 * when `getUserInfoFromService` returns. Tapping the get-code view requests a code for that phone
 * and starts a countdown on success. Tapping confirm checks the three inputs before sending phone,
 * code and new password to the server, and a successful reset calls `AppUtils.exitLogin`. Every
 * path reads the shared `userInfoBean` field, so whichever copy was stored last decides which
 * phone the code and the reset use.
 */
package renvodor.com.ui.activity.password;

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

/**
 * @describe 忘记密码界面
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
     * Holds the user whose phone number feeds both the code request and the reset. It is set from
     * the local login user in `initData` and overwritten when the server reply arrives.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the subscription of the latest user-info request, so a repeated call can dispose the
     * earlier one before starting another.
     */
    private Disposable userDisposable;

    @Override
    protected void initData() {
        // The local copy is read first so the phone line can be filled without waiting for the
        // network. The next line dereferences it directly, so this screen relies on a login user
        // being present.
        userInfoBean = HttpRepository.getAccountRepository().getCurrentLoginUser();
        tvPhone.setText(getString(R.string.text_phone_send_sms_code, userInfoBean.getPhone()));
        getUserInfoFromService();
    }

    @Override
    protected void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_simple_pwd;
    }

    /**
     * Both views share this handler and branch on the clicked id. The confirm branch returns early
     * with a toast, either when `AppUtils.isEmpty` reports an empty field or when the passwords
     * differ (for example "abc" against "abd"), so `findPassword` only runs with complete,
     * matching input.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_get_captcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_captcha:
                sendVerifyCode(userInfoBean.getPhone(), tvGetCaptcha);
                break;
            case R.id.tv_confirm:
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (AppUtils.isEmpty(captcha, password, passwordAgain)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    DradetixUtils.toast("两次密码输入不一致");
                    return;
                }
                findPassword(userInfoBean.getPhone(), captcha, password);
                break;
        }
    }

    /**
     * Requests an SMS code for the given phone. On success the view is handed to `AppUtils.timing`
     * together with this activity. On error the view is set enabled so the user can tap it again.
     */
    private void sendVerifyCode(String phone, TextView tvCode) {
        String verifyCode = "123456";
        RepositoryManager.getInstance(SystemRepository.class)
                .getMemberVerifyCode(phone, verifyCode)
                .subscribe(new BaseHandleSubscriber<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> baseResponse) {
                        AppUtils.timing(tvCode, ForgetPwdSimpleActivity.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // `super.onError` runs first so the base subscriber's error handling still
                        // happens before the view is enabled.
                        super.onError(t);
                        tvCode.setEnabled(true);
                    }
                });

    }

    /**
     * Sends the reset with a progress subscriber that takes this activity twice. Only success is
     * overridden: it calls `AppUtils.exitLogin`, and nothing else on this screen is updated.
     */
    protected void findPassword(String phone, String captcha, String newPwd) {
        HttpRepository.getAccountRepository().findLoginPassword(phone, captcha, newPwd)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        AppUtils.exitLogin();
                    }
                });
    }

    /**
     * 获取当前登录用户信息
     */
    private void getUserInfoFromService() {
        // An earlier request that is still active is disposed, so its late reply cannot overwrite
        // the user stored by a newer call.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        HttpRepository.getAccountRepository().getCurrentUserInfo()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {

                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // The field is qualified with the outer class because the callback
                        // parameter has the same name and shadows it.
                        ForgetPwdSimpleActivity.this.userInfoBean = userInfoBean;
                        tvPhone.setText(getString(R.string.text_phone_send_sms_code, ForgetPwdSimpleActivity.this.userInfoBean.getPhone()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the `Disposable` received in `onSubscribe`, after the base
                        // handling, is what lets a later call to `getUserInfoFromService` cancel
                        // this request.
                        userDisposable = d;
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
    }
}
