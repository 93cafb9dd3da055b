/*
 * Runs a paged list: a pull-down or getNewDataFromNet reloads page 1 and replaces the data, while
 * a pull-up requests the page after the last loaded one and appends. The subclass performs the
 * request in requestNetData and reports back through onNetResponseSuccess or onNetResponseError.
 * These update the shared list, the adapter, the refresh layout's finish and no-more-data state,
 * and the load page. Two counters keep paging consistent: mPage is the page being asked for and
 * mLoadedPage the last one that arrived, so a failed load-more is retried with the same page
 * number.
 */
package renvodor.dradetix.baseproject.delegate;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;
import renvodor.dradetix.baseproject.widget.LoadPageView;

/**
 * 分页列表的逻辑：RecyclerView + SmartRefreshLayout 下拉刷新、上拉加载更多，空数据/失败时显示LoadPageView。
 * 布局为 R.layout.activity_list(或包含它的布局)。
 * 子类在requestNetData中按getPage()/getPageSize()请求，结果交给onNetResponseSuccess/onNetResponseError。
 */
public abstract class ListDelegate<T> {
    /**
     * 第一页的页码
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Default for getPageSize; a page with fewer items than this marks the end of the list.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    protected Context mContext;
    /**
     * 列表数据，适配器直接使用这一个实例，只在原地增删
     */
    protected List<T> mListData = new ArrayList<>();
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected LoadPageView mLoadPageView;

    private IProgressBar mProgressBar;
    /**
     * True only while the progress bar shown by getNewDataFromNet is up, so a response hides only
     * a bar this delegate showed.
     */
    private boolean mIsShowingProgress;

    /**
     * 正在请求的页码
     */
    private int mPage = FIRST_PAGE;
    /**
     * 已成功加载到的页码
     */
    private int mLoadedPage = FIRST_PAGE;

    /**
     * 请求网络数据
     *
     * @param isRefresh true 为加载第一页(结果替换列表)，false 为加载下一页(结果追加)
     */
    public abstract void requestNetData(boolean isRefresh);

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * @param progressBar    getNewDataFromNet时显示进度，可为null
     * @param baseDisposable 页面的订阅管理，可为null；子类需要时覆写本方法取用
     */
    public void setupDPInterface(IProgressBar progressBar, IBaseDisposable baseDisposable) {
        mProgressBar = progressBar;
    }

    /**
     * @param view 含有 listview、base_refresh_layout、base_load_page_view 的布局
     */
    public void initView(Activity activity, View view) {
        mContext = activity;
        mRefreshLayout = view.findViewById(R.id.base_refresh_layout);
        mLoadPageView = view.findViewById(R.id.base_load_page_view);
        // The listview is required by initListView; the refresh layout and load page may be
        // absent, and every later use checks them for null.
        initListView(view.findViewById(R.id.listview));
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(isEnableRefresh());
            mRefreshLayout.setEnableLoadMore(isEnableLoadMore());
            // Pull gestures go straight to loading, without the progress bar.
            mRefreshLayout.setOnRefreshListener(refreshLayout -> loadFirstPage());
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
        }
        if (mLoadPageView != null) {
            // Tapping the empty/error page loads again.
            mLoadPageView.setOnClickListener(v -> getNewDataFromNet());
        }
    }

    /**
     * Sets up the list view of the layout (a RecyclerView here).
     */
    protected void initListView(View listView) {
        mRecyclerView = (RecyclerView) listView;
        mRecyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // getAdapter is called once here, and the adapter is kept in mAdapter for refreshData.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public boolean isEnableRefresh() {
        return true;
    }

    public boolean isEnableLoadMore() {
        return true;
    }

    /**
     * @return 是否懒加载：为true时页面创建时不请求，显示时(列表为空)才刷新
     */
    public boolean isLazyLoad() {
        // Defaults to true, so ListActivity waits for onResume to load.
        return true;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * @return 分割线，null 为没有
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public LoadPageView getLoadPageView() {
        return mLoadPageView;
    }

    public List<T> getListData() {
        return mListData;
    }

    public int getPage() {
        return mPage;
    }

    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * 显示加载进度并重新加载第一页
     */
    public void getNewDataFromNet() {
        if (mProgressBar != null) {
            mIsShowingProgress = true;
            mProgressBar.showProgressBar("加载中...", true);
        }
        loadFirstPage();
    }

    /**
     * 以下拉刷新的动画重新加载第一页；不能下拉刷新时同getNewDataFromNet
     */
    public void startRefresh() {
        if (mRefreshLayout != null && isEnableRefresh()) {
            // Only the header animation; the request is made here so it does not wait for it.
            mRefreshLayout.autoRefreshAnimationOnly();
            loadFirstPage();
        } else {
            getNewDataFromNet();
        }
    }

    /**
     * 数据改变后刷新列表显示
     */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求成功时由子类调用
     *
     * @param list 这一页的数据，可为null
     */
    public void onNetResponseSuccess(List<T> list, boolean isRefresh) {
        hideProgress();
        if (isRefresh) {
            mListData.clear();
        }
        if (list != null) {
            mListData.addAll(list);
        }
        // loadNextPage builds on the page recorded here: after pages 1 and 2 succeed, mLoadedPage
        // is 2 and the next pull-up asks for 3.
        mLoadedPage = isRefresh ? FIRST_PAGE : mPage;
        refreshData();
        // With page size 10, a page of 7 items or a null list turns off further pull-ups, while a
        // full page of 10 leaves them on.
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            // A short page is the last one.
            mRefreshLayout.setNoMoreData(list == null || list.size() < getPageSize());
        }
        // EMPTY is shown only when the whole list is empty after this response; any data hides the
        // load page.
        setLoadState(LoadPageView.LoadState.EMPTY);
    }

    /**
     * 请求失败时由子类调用，已显示的数据保留
     *
     * @param throwable 可为null
     */
    public void onNetResponseError(Throwable throwable, boolean isRefresh) {
        // Failure example: page 3 is requested after page 2 loaded and fails, so mPage falls back
        // to 2 and the next pull-up asks for 3 again. A failed refresh likewise leaves mPage at
        // the last loaded page.
        hideProgress();
        // The next load-more asks for the page after the last one that arrived.
        mPage = mLoadedPage;
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
        }
        // ERROR shows only when there is no data; a failure with data already on screen keeps the
        // list visible.
        setLoadState(LoadPageView.LoadState.ERROR);
    }

    private void loadFirstPage() {
        mPage = FIRST_PAGE;
        if (mRefreshLayout != null) {
            // Clears the no-more flag left by a previous short page, so load-more works again
            // after a refresh.
            mRefreshLayout.resetNoMoreData();
        }
        requestNetData(true);
    }

    private void loadNextPage() {
        // Built from mLoadedPage rather than mPage, so it does not depend on what a failed or
        // pending request set.
        mPage = mLoadedPage + 1;
        requestNetData(false);
    }

    /**
     * Shows the given state on the load page while the list is empty, otherwise hides it.
     */
    private void setLoadState(LoadPageView.LoadState emptyState) {
        if (mLoadPageView != null) {
            mLoadPageView.setLoadState(mListData.isEmpty() ? emptyState : LoadPageView.LoadState.SUCCESS);
        }
    }

    private void hideProgress() {
        if (mIsShowingProgress && mProgressBar != null) {
            mIsShowingProgress = false;
            mProgressBar.hideProgressBar();
        }
    }
}
