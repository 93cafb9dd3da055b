/*
 * Reuses the login-password form for the pay password. It keeps the parent's layout, empty and
 * mismatch checks and confirm flow. The three fields are limited to six masked digits, and the
 * request goes to updatePayPassword. On success it shows a toast and closes the screen without
 * signing the user out.
 */
package renvodor.com.ui.activity.password;

import android.text.InputFilter;
import android.text.InputType;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;

public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {
    @Override
    protected void initView() {
        super.initView();
        // All three fields share this one filter array. LengthFilter(6) rejects characters past
        // the sixth, so a seventh digit never appears.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        // The numeric password variation brings up a digit keypad and masks what is typed.
        mEtOldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtSureNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtOldPassword.setFilters(filters);
        mEtNewPassword.setFilters(filters);
        mEtSureNewPassword.setFilters(filters);

        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");
    }

    @Override
    public String setCenterTitle() {
        return "修改支付密码";
    }

    /**
     * Only the network call is overridden. The inherited onClick has already checked for empty
     * fields and a mismatch before this is reached.
     */
    @Override
    protected void updatePassword(String oldPassword, String newPassword) {
        HttpRepository.getAccountRepository()
                .updatePayPassword(oldPassword, newPassword)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        DradetixUtils.toast("修改成功");
                        ChangePayPasswordActivity.this.finish();
                    }
                });
    }
}
