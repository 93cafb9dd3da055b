/*
 * Withdrawal-method management screen built on TitleBarActivity. It supplies the layout, the title
 * and the title-bar icons from TitleBarHelper, and shows progress through ProgressBarHelper. It
 * binds image, title, tip and status views for a wechat row and an alipay row. initView and
 * initData set nothing on these views, so the rows show whatever the layout defines.
 */
package com.dradetix.android.ui.activity.wallet;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : 提现方式管理
 * </pre>
 */
public class WithdrawWayManageActivity extends TitleBarActivity {

    /**
     * Each row's four views are bound by id, so the layout must define every one of them or
     * binding fails.
     */
    @BindView(R.id.iv_wechat_img)
    ImageView ivWechatImg;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.tv_wechat_tip)
    TextView tvWechatTip;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.iv_alipay_img)
    ImageView ivAlipayImg;
    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;
    @BindView(R.id.tv_alipay_tip)
    TextView tvAlipayTip;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_way_manage;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // Returns false to the base class's light status-bar switch.
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "提现方式管理";
    }

    @Override
    public int setRightImg() {
        // Both title-bar icons come from TitleBarHelper, so this screen matches the others that
        // call it.
        return TitleBarHelper.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImgRes(this);
    }

    /**
     * Both overloads show progress through ProgressBarHelper, bound to this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
