/*
 * Hosts the four bottom tabs of the main screen, swapping one fragment per tab inside a container
 * frame. initView builds the fragment list, reusing any fragment the fragment manager already
 * holds under the tag "tab_<index>". It then hands the titles, icons and colors to the tab bar,
 * with this activity as the listener. onTabSelected hides every other visible fragment and shows
 * or adds the chosen one, adding it under the same tag so a later restore finds it. Back must be
 * pressed twice within two seconds to leave.
 */
package com.dradetix.android.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.ui.fragment.FarmFragment;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.MineFragment2;
import com.dradetix.android.ui.fragment.ShopCartFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.MainTabView;

import java.util.ArrayList;
import java.util.List;

import renvodor.com.R;

public class MainActivity extends BaseActivity implements MainTabView.OnTabSelectedListener {

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;
    @BindView(R.id.navigation)
    MainTabView mNavigationBar;

    /**
     * A fragment's index in this list equals its tab position, and onTabSelected relies on that,
     * so the order must match the titles and icons passed to setupData.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long time = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mFragmentList.add(findTabFragment(0, new HomeFragment()));
        mFragmentList.add(findTabFragment(1, new ShopCartFragment()));
        mFragmentList.add(findTabFragment(2, new FarmFragment()));
        mFragmentList.add(findTabFragment(3, new MineFragment2()));
        mNavigationBar.setupData(
                new String[]{"首页", "购物车", "庄园", "我的"},
                new int[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab2_normal, R.mipmap.ic_tab3_normal, R.mipmap.ic_tab4_normal},
                new int[]{R.mipmap.ic_tab1, R.mipmap.ic_tab2, R.mipmap.ic_tab3, R.mipmap.ic_tab4},
                getResources().getColor(R.color.tab_inactive_text_color),
                getResources().getColor(R.color.tab_active_text_color),
                this);

    }

    private Fragment findTabFragment(int index, Fragment created) {
        // After the activity is recreated, the manager may still hold the old tab fragments;
        // reusing them avoids adding a duplicate on top. The tag format must match the one used in
        // onTabSelected.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab_" + index);
        return restored != null ? restored : created;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public void onTabSelected(int position) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            // Only fragments that are already added and visible need hiding; a fragment that was
            // never added has nothing to hide.
            if (position != i && fragment.isAdded() && fragment.isVisible()) {
                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, at the cost of losing that change if the activity is restored.
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        if (mFragmentList.get(position).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(mFragmentList.get(position)).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mFragmentList.get(position), "tab_" + position).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.showWithMessage(this, message);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores that time. A press at 11500 ms is 1500 ms later and
        // exits. A press at 12500 ms would instead reset the timer and show the toast again.
        if (System.currentTimeMillis() - time < 2000) {
            super.onBackPressed();
        } else {
            time = System.currentTimeMillis();
            AppUtils.showToast(getString(R.string.text_click_again_to_exit));
        }
    }
}
