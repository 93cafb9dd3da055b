/*
 * Activity base whose content is a pager set up by a subclass-supplied delegate; the title bar is
 * hidden by default, and the delegate receives the activity, a null fragment and the content
 * frame.
 */
package renvodor.dradetix.baseproject.base.activity;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;

/**
 * 带ViewPager的Activity基类
 */

public abstract class ViewPagerActivity extends TitleBarActivity{
    protected ViewPagerDelegate mViewPagerDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        mViewPagerDelegate = getViewPagerDelegate();
        mViewPagerDelegate.initView(this, null, getContView());
    }

    protected abstract ViewPagerDelegate getViewPagerDelegate();

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

}
