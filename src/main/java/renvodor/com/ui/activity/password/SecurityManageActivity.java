/*
 * Top-level security settings screen. One button opens login-password management and the other
 * opens payment-password management. Nothing is loaded and no state is kept.
 */
package renvodor.com.ui.activity.password;

import android.view.View;

import butterknife.OnClick;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;

public class SecurityManageActivity extends TitleBarActivity {

    /**
     * Dispatches on the clicked button's id to start the matching screen; other ids do nothing.
     */
    @OnClick({R.id.bt_change_password, R.id.bt_change_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_password:
                DradetixUtils.startActivity(PasswordManageActivity.class);
                break;
            case R.id.bt_change_pay_password:
                DradetixUtils.startActivity(PayPasswordManageActivity.class);
                break;
        }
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
}
