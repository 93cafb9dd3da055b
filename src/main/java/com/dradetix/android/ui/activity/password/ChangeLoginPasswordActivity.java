/*
 * Screen for changing the login password. The confirm button reads the old password and the new
 * password typed twice, checks them on the device, and sends a request only if both checks pass.
 * On success it shows the server's message and calls ChannelConfig.logout(). updatePassword is
 * protected, so a subclass can keep this form and its checks but send the pair to another
 * endpoint.
 */
package com.dradetix.android.ui.activity.password;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import renvodor.com.R;

/**
 * 修改登录密码页面
 */
public class ChangeLoginPasswordActivity extends TitleBarActivity {
    /**
     * These fields are set by the generated view binding. They are null until binding has run and
     * null again after unbind.
     */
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

    /**
     * The checks run in order: empty fields first, then the mismatch. For example, old "a", new
     * "b" and confirm "c" gives the mismatch toast and sends no request. The old password is never
     * compared with the new one.
     */
    @OnClick({R.id.tv_confirm})
    public void onClick() {
        String oldPwd = mEtOldPassword.getText().toString();
        String newPwd = mEtNewPassword.getText().toString();
        String sureNewPwd = mEtSureNewPassword.getText().toString();

        if (ChannelConfig.isAnyEmpty(oldPwd, newPwd, sureNewPwd)) {
            AppUtils.showToast("请输入完整的信息");
        } else if (!newPwd.equals(sureNewPwd)) {
            AppUtils.showToast("两次密码输入不一致");
        } else {
            updatePassword(oldPwd, newPwd);
        }
    }

    /**
     * This is reached only after onClick's checks pass. Only success is handled here; any other
     * reply is left to ApiObserver.
     */
    protected void updatePassword(String oldPwd, String newPwd) {
        ApiManager.getInstance().updateLoginPassword(oldPwd, newPwd)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        AppUtils.showToast(baseResponse.getMessage());
                        // Success ends with a logout rather than finish(), unlike the pay-password
                        // subclass.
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

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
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
