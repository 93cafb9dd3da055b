/*
 * Hosts three tabs of WarehouseRecordFragment under a fixed title, with swiping between pages
 * turned off. Each fragment is built with record type 1, 2 or 3. Titles and fragments are matched
 * by list position, so both lists must keep the same length and order. The progress bar is shown
 * through ProgressBarHelper.
 */
package com.dradetix.android.ui.activity;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.WarehouseRecordFragment;
import com.dradetix.baseproject.b.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;

import java.util.Arrays;
import java.util.List;

public class WarehouseRecordActivity extends ViewPagerActivity {
    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public String setCenterTitle() {
        return "奖励记录";
    }

    @Override
    protected void initView() {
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
                // Position 0 gets type 1, position 1 gets type 2 and position 2 gets type 3; the
                // title at the same index labels each one.
                return Arrays.asList(
                        WarehouseRecordFragment.newInstance(1)
                        , WarehouseRecordFragment.newInstance(2)
                        , WarehouseRecordFragment.newInstance(3));

            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("种子奖励", "种植包奖励", "贡献值奖励");
            }

            @Override
            public boolean isScrollable() {
                // Returning false turns off swiping between the pages.
                return false;
            }
        };
    }

    @Override
    public void showProgressBar(String title) {
        ProgressBarHelper.showWithMessage(this, title);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.showDefault(this);
    }

}
