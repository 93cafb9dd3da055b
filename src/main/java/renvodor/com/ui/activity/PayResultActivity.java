/*
 * Gives TitleBarActivity the activity_pay_result layout id and a centre title, and binds an icon,
 * a tip text and an action text by id. Clicks on the action view go to onClick.
 */
package renvodor.com.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;

public class PayResultActivity extends TitleBarActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public String setCenterTitle() {
        return "收银台";
    }

    @OnClick(R.id.tv_action)
    public void onClick() {
    }
}
