/*
 * Hosts the shopping-cart fragment inside a title-bar screen with a translucent status bar, taking
 * its title and right-side icons from TitleBarHelper and its progress display from
 * ProgressBarHelper.
 */
package com.dradetix.android.ui.activity;

import com.dradetix.android.ui.fragment.ShopCartFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import renvodor.com.R;

public class ShopCartActivity extends TitleBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public String setCenterTitle() {
        return TitleBarHelper.getCenterTitle(this);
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
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // The fragment is added only when the container is empty, so a container already restored
        // after recreation does not get a second cart fragment stacked on it;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new ShopCartFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }
}
