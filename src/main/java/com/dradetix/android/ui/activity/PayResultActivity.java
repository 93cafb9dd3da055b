/*
 * Displays a pay result screen titled "收银台", with an icon, tip text and action button bound from
 * activity_pay_result. initData and initView leave the views as the layout defines them.
 */
package com.dradetix.android.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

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

    /**
     * The right-side icons come from TitleBarHelper, using this activity as context.
     */
    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @OnClick(R.id.tv_action)
    public void onClick() {
    }

    @Override
    public void showProgressBar() {
        // Both progress overloads delegate to ProgressBarHelper for this activity, and the second
        // adds a message.
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.showWithMessage(this, message);
    }
}
