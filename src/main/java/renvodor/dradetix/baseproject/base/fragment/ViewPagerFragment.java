/*
 * Fragment base whose pager is built by a subclass-supplied delegate, given the host activity,
 * this fragment and the inflated view; it has no data step of its own.
 */
package renvodor.dradetix.baseproject.base.fragment;

import android.view.View;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;

/**
 * viewpager的fragment基类
 */

public abstract class ViewPagerFragment extends BaseFragment {
    protected ViewPagerDelegate mViewPagerDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView(View view) {
        mViewPagerDelegate = getViewPagerDelegate();
        mViewPagerDelegate.initView(mActivity, this, view);
    }

    @Override
    protected void initData() {

    }

    protected abstract ViewPagerDelegate getViewPagerDelegate();

    /**
     * 切换到指定页
     *
     * @param index 页下标，超出范围时不切换
     */
    public void switchTab(int index) {
        // Indexes at or past the page count are ignored: with three fragments, index 3 returns
        // without changing the page.
        if (index >= mViewPagerDelegate.getFragmentList().size()) {
            return;
        }
        mViewPagerDelegate.getViewPager().setCurrentItem(index);
    }
}
