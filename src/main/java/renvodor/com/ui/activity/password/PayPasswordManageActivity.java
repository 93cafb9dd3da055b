/*
 * Menu screen for the payment password. Its two buttons open the change-payment-password and
 * forgot-payment-password screens. It holds no state and loads no data, since both init hooks are
 * empty.
 */
package renvodor.com.ui.activity.password;

import android.view.View;

import butterknife.OnClick;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;

/**
 * @describe 支付密码管理
 */
public class PayPasswordManageActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Each button id maps to exactly one screen, and any other id does nothing.
     */
    @OnClick({R.id.bt_change_pay_password, R.id.bt_forget_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_pay_password:
                DradetixUtils.startActivity(ChangePayPasswordActivity.class);
                break;
            case R.id.bt_forget_pay_password:
                DradetixUtils.startActivity(ForgetDealPwdActivity.class);
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "支付密码管理";
    }
}
