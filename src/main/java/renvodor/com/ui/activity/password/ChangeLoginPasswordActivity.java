/*
 * Lets a signed-in user change the login password. A tap on confirm reads the three fields, checks
 * that none is empty and that both new entries match, then sends the old and new passwords to the
 * account repository. updatePassword is protected so a subclass can keep the same form and checks
 * and send the pair to a different request.
 */
package renvodor.com.ui.activity.password;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.utils.AppUtils;

public class ChangeLoginPasswordActivity extends TitleBarActivity {
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String newPassword2 = mEtSureNewPassword.getText().toString();

        // If any of the three fields is empty, a toast is shown and no request is made.
        if (AppUtils.isEmpty(oldPassword, newPassword, newPassword2)) {
            DradetixUtils.toast("请输入完整的信息");
            return;
        }

        // String.equals is exact and case-sensitive, so "abc" and "ABC" count as a mismatch.
        if (!newPassword.equals(newPassword2)) {
            DradetixUtils.toast("两次密码输入不一致");
            return;
        }

        updatePassword(oldPassword, newPassword);
    }

    /**
     * On success, the server's message is shown and AppUtils.exitLogin is called, so the user has
     * to sign in again. Errors go to BaseHandleProgressSubscriber, because onError is not
     * overridden here.
     */
    protected void updatePassword(String oldPassword, String newPassword) {
        HttpRepository.getAccountRepository()
                .updateLoginPassword(oldPassword, newPassword)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        DradetixUtils.toast(baseResponse.getMessage());
                        AppUtils.exitLogin();
                    }
                });
    }
}
