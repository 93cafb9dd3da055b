/*
 * Security settings hub whose two buttons open the login-password or pay-password management
 * screens. Title bar images and progress display are delegated to TitleBarHelper and
 * ProgressBarHelper.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;
import com.dradetix.baseproject.e.ActivityUtils;

import renvodor.com.R;

public class SecurityManageActivity extends TitleBarActivity {

    @OnClick({R.id.bt_change_password, R.id.bt_change_pay_password})
    public void onClick(View view) {
        // Raw Class holding the screen to open. Each case assigns it, and the default returns, so
        // it is always set before use, which Java's definite-assignment check requires.
        Class activityClass;
        switch (view.getId()) {
            case R.id.bt_change_password: {
                activityClass = PasswordManageActivity.class;
            }
            break;
            case R.id.bt_change_pay_password: {
                activityClass = PayPasswordManageActivity.class;
            }
            break;
            default:
                return;
        }

        // One shared launch call after the switch instead of one per case.
        ActivityUtils.startActivity(activityClass);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_manage;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "安全设置";
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.show(this, message);
    }
}
