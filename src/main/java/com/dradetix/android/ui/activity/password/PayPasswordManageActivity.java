/*
 * Pay-password management screen with no data of its own. Its two buttons lead to changing the pay
 * password or recovering it. Title bar images and the progress indicator come from shared helpers.
 */
package com.dradetix.android.ui.activity.password;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;
import com.dradetix.baseproject.e.ActivityUtils;

import renvodor.com.R;

public class PayPasswordManageActivity extends TitleBarActivity {

    /**
     * Each button id maps to one target activity; any other id matches no case and does nothing.
     */
    @OnClick({R.id.bt_change_pay_password, R.id.bt_forget_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_pay_password: {
                ActivityUtils.startActivity(ChangePayPasswordActivity.class);
            }
            break;
            case R.id.bt_forget_pay_password: {
                ActivityUtils.startActivity(ForgetDealPwdActivity.class);
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        // No fields are bound here, so binding needs only the two button ids from this layout.
        return R.layout.activity_pay_password_manage;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "支付密码管理";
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
