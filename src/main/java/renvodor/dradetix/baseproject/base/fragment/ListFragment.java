/*
 * Fragment base whose list is run by a subclass-supplied delegate, which gets this fragment as
 * both its progress-bar and disposable interface. Data loads right after view setup unless the
 * delegate is lazy.
 */
package renvodor.dradetix.baseproject.base.fragment;

import android.view.View;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.widget.LoadPageView;

public abstract class ListFragment<T> extends BaseFragment {
    protected ListDelegate<T> mListDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(View view) {
        mListDelegate = getListDelegate();
        mListDelegate.setupDPInterface(this, this);
        mListDelegate.initView(mActivity, view);
    }

    @Override
    protected void initData() {
        if (mListDelegate.getLoadPageView() != null) {
            mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // Lazy delegates skip this and instead refresh on resume or when the fragment is unhidden,
        // but only while their list is still empty.
        if (!mListDelegate.isLazyLoad()) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the list holds data, later resumes do not refresh it.
        if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty()) {
            mListDelegate.startRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty() && !hidden) {
            mListDelegate.startRefresh();
        }
    }

    protected abstract ListDelegate<T> getListDelegate();

    /**
     * 开始刷新
     */
    public void startRefresh() {
        mListDelegate.startRefresh();
    }
}
