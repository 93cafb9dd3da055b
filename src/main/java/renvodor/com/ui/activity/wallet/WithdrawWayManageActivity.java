/*
 * Shows a screen with a WeChat row and an Alipay row, each with an image, title, tip and status
 * text bound by ButterKnife. initView and initData are empty, so those views keep whatever the
 * activity_withdraw_way_manage layout gives them.
 */
package renvodor.com.ui.activity.wallet;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;

public class WithdrawWayManageActivity extends TitleBarActivity {


    @BindView(R.id.iv_wechat_img)
    ImageView ivWechatImg;
    @BindView(R.id.tv_wechat_title)
    TextView  tvWechatTitle;
    @BindView(R.id.tv_wechat_tip)
    TextView  tvWechatTip;
    @BindView(R.id.tv_wechat_status)
    TextView  tvWechatStatus;
    @BindView(R.id.iv_alipay_img)
    ImageView ivAlipayImg;
    @BindView(R.id.tv_alipay_title)
    TextView  tvAlipayTitle;
    @BindView(R.id.tv_alipay_tip)
    TextView  tvAlipayTip;
    @BindView(R.id.tv_alipay_status)
    TextView  tvAlipayStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_way_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "提现方式管理";
    }

}
