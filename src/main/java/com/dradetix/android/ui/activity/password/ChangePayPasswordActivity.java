/*
 * Reuses the login-password form for the pay password. It inherits the layout, the field bindings
 * and the onClick checks. It limits all three fields to six characters with the numeric password
 * input type, and overrides updatePassword so that the checked pair goes to updatePayPassword. On
 * success it shows a fixed toast and closes the screen instead of logging out.
 */
package com.dradetix.android.ui.activity.password;

import android.text.InputFilter;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;

/**
 * 修改支付密码页面
 */
public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {
    @Override
    protected void initView() {
        // The parent's setup runs first, so these settings are applied after it.
        super.initView();
        // One filter array is shared by all three fields. LengthFilter(6) drops any input beyond
        // six characters, so a seventh digit typed is not kept.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        // 数字密码输入类型
        mEtOldPassword.setInputType(0x12);
        mEtNewPassword.setInputType(0x12);
        mEtSureNewPassword.setInputType(0x12);

        mEtOldPassword.setFilters(filters);
        mEtNewPassword.setFilters(filters);
        mEtSureNewPassword.setFilters(filters);

        // The old-password field keeps the hint from its layout; only the two new-password fields
        // get new hints.
        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");
    }

    @Override
    protected void updatePassword(String oldPwd, String newPwd) {
        ApiManager.getInstance().updatePayPassword(oldPwd, newPwd)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        AppUtils.showToast("修改成功");
                        // finish() closes only this screen, whereas the parent's success path logs
                        // out.
                        ChangePayPasswordActivity.this.finish();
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
        return "修改支付密码";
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
