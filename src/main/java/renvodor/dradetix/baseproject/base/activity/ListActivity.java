/*
 * Hosts a paged list under the title bar. The subclass's ListDelegate finds its views in the page
 * content and does all the loading, while this activity only decides when the first load happens.
 */
package renvodor.dradetix.baseproject.base.activity;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.widget.LoadPageView;

/**
 * 带标题栏的分页列表Activity基类，列表逻辑在getListDelegate返回的ListDelegate中
 */
public abstract class ListActivity<T> extends TitleBarActivity {
    protected ListDelegate<T> mListDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mListDelegate = getListDelegate();
        // The activity itself serves as both the IProgressBar and the IBaseDisposable of the
        // delegate.
        mListDelegate.setupDPInterface(this, this);
        // The page layout sits in the title-bar frame, which holds the list views.
        mListDelegate.initView(this, getContView());
    }

    @Override
    protected void initData() {
        // The load page starts hidden (SUCCESS) rather than showing a state before any request has
        // run.
        if (mListDelegate.getLoadPageView() != null) {
            mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // Lazy delegates load in onResume instead.
        if (!mListDelegate.isLazyLoad()) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lazy lists refresh every time the page resumes while still empty, e.g. after a first
        // request that returned nothing or failed.
        if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty()) {
            mListDelegate.startRefresh();
        }
    }

    protected abstract ListDelegate<T> getListDelegate();
}
