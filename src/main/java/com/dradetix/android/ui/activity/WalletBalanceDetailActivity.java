/*
 * Shows balance history as a pager of three WalletBalanceDetailFragment pages under a title bar,
 * with status-bar light mode turned off. The base ViewPagerActivity takes the pages and their
 * titles from the delegate that getViewPagerDelegate returns.
 */
package com.dradetix.android.ui.activity;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.WalletBalanceDetailFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

/**
 * 钱包明细
 */
public class WalletBalanceDetailActivity extends ViewPagerActivity {

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "余额明细";
    }

    @Override
    protected void initView() {
        // Only defers to ViewPagerActivity's setup; no extra views are set up here.
        super.initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> getFragments() {
                // Indexes 0, 1 and 2 are listed in the same order as the text_all, text_income and
                // text_expand titles below, so reordering one list means reordering the other.
                return Arrays.asList(
                        WalletBalanceDetailFragment.newInstance(0),
                        WalletBalanceDetailFragment.newInstance(1),
                        WalletBalanceDetailFragment.newInstance(2)
                );
            }

            @Override
            public List<String> getTitles() {
                // Gives the three titles for the three fragments above, read from string resources
                // each time the delegate is asked.
                return Arrays.asList(
                        getString(R.string.text_all),
                        getString(R.string.text_income),
                        getString(R.string.text_expand)
                );
            }
        };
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
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }
}
