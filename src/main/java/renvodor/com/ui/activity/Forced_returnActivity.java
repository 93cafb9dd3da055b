/*
 * Shows a notice, stamped with the current time, that the account was signed in on another device.
 * It offers two exits: sign in again in a fresh task, or go to the home screen and end the
 * process. The back key takes the second exit.
 */
package renvodor.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.utils.stausUtils.StateUtils;

public class Forced_returnActivity extends MyBaseActivity {
    @BindView(R.id.forced_return_tv)
    TextView forcedReturnTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_forced_return);
        ButterKnife.bind(this);
        inidata();
        StateUtils.setStatusTextColor(false, this);
    }

    private void inidata() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Fixed to GMT+08 so the stamp reads the same whatever the device's time zone; the pattern
        // yyyy-MM-dd HH:mm shows minutes but no seconds.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String time = sdf.format(new Date());
        String message = "你的账号于" + time + "在另外一台设备上登录。如非本人操作，则密码可能泄露，建议修改密码。";
        forcedReturnTv.setText(message);
    }

    @OnClick({R.id.forced_return_login, R.id.forced_return_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forced_return_login:
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                // pressing back on the login screen cannot return to the signed-out screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.forced_return_return:
                //系统回到桌面的方法
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                // Ends the whole process right after the home screen is launched.
                System.exit(0);
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //系统回到桌面的方法
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            System.exit(0);
            finish();
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
