/*
 * Shows the logged-in user's phone number and opens either the change-password screen or the
 * forgot-password screen. The phone is first taken from the local login user, then replaced by the
 * server's copy when `getUserInfoFromService` returns. Loading happens in `initView`, while
 * `initData` does nothing. Neither row passes the user on; each opened screen reads it again
 * itself.
 */
package renvodor.com.ui.activity.password;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.http.HttpRepository;

/**
 * @describe 密码管理
 */
public class PasswordManageActivity extends TitleBarActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private UserInfoBean userInfoBean;
    private Disposable userDisposable;

    @Override
    protected void initView() {
        // Runs in `initView`, so `tvPhone` must already be bound by then. The user returned here
        // is dereferenced directly on the next line.
        userInfoBean = HttpRepository.getAccountRepository().getCurrentLoginUser();
        tvPhone.setText("使用" + userInfoBean.getPhone());
        getUserInfoFromService();
    }

    /**
     * Each row only starts its screen; ids other than these two fall through the switch and do
     * nothing.
     */
    @OnClick({R.id.rl_change, R.id.rl_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change:
                DradetixUtils.startActivity(ChangeLoginPasswordActivity.class);
                break;
            case R.id.rl_forget:
                DradetixUtils.startActivity(ForgetPwdSimpleActivity.class);
                break;
        }
    }

    /**
     * 获取当前登录用户信息
     */
    private void getUserInfoFromService() {
        // A still-active earlier request is disposed, so an older reply cannot overwrite the phone
        // set by a newer one.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        HttpRepository.getAccountRepository().getCurrentUserInfo()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {

                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // The field is qualified because the parameter shadows it. The text is
                        // built the same way as in `initView`, so the label only changes if the
                        // server's phone differs.
                        PasswordManageActivity.this.userInfoBean = userInfoBean;
                        tvPhone.setText("使用" + PasswordManageActivity.this.userInfoBean.getPhone());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        userDisposable = d;
                    }
                });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }


    @Override
    public String setCenterTitle() {
        return "更改登录密码";
    }
}
