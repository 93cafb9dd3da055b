/*
 * Sets up a ViewPager of fixed fragments with a MagicIndicator title strip bound to it. initView
 * takes the fragment and title lists from the subclass and chooses the fragment manager from the
 * host. It then installs a pager adapter that serves the list entries by position and, when the
 * layout has an indicator, attaches a CommonNavigator built from getNavigatorAdapter. The page
 * count comes from the fragment list alone.
 */
package renvodor.dradetix.baseproject.delegate;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

/**
 * ViewPager + MagicIndicator 标题栏的逻辑，布局为 R.layout.activity_view_pager(或包含它的布局)
 */
public abstract class ViewPagerDelegate {
    protected List<Fragment> mFragmentList;
    protected List<String> mTitleList;
    protected ViewPager mViewPager;
    protected MagicIndicator mMagicIndicator;

    public abstract List<Fragment> setupFragments();

    /**
     * @return 标题，与setupFragments一一对应
     */
    public abstract List<String> setupTitles();

    /**
     * @param fragment 在Fragment中使用时传入，子页面由它的ChildFragmentManager管理；在Activity中为null
     * @param view     含有 view_pager 和 magic_indicator 的布局
     */
    public void initView(Activity activity, Fragment fragment, View view) {
        mFragmentList = setupFragments();
        // Titles are read by position for each fragment, so this list must have at least as many
        // entries as the fragment list.
        mTitleList = setupTitles();
        mViewPager = view.findViewById(R.id.view_pager);
        mMagicIndicator = view.findViewById(R.id.magic_indicator);

        // A fragment host uses its child manager so the pages live inside it; otherwise the
        // activity must be a FragmentActivity for this cast.
        FragmentManager fragmentManager = fragment != null
                ? fragment.getChildFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager();
        // Only the page on screen is resumed, so lazy-loading pages load when they are shown.
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the list's own instance; FragmentPagerAdapter asks for it only when the
                // page is not already held by the manager.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });

        // The indicator is optional; without it the pager works alone.
        if (mMagicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdjustMode(isAdjustMode());
            // Called after mTitleList and mViewPager are set, so an override can use both.
            commonNavigator.setAdapter(getNavigatorAdapter());
            mMagicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
    }

    /**
     * @return true 时标题平分宽度，false 时可横向滚动
     */
    public boolean isAdjustMode() {
        return false;
    }

    public CommonNavigatorAdapter getNavigatorAdapter() {
        return new ThemeNavigatorAdapter(mTitleList, mViewPager);
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
