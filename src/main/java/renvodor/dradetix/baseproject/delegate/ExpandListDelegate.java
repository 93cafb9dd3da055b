/*
 * Reuses ListDelegate's paging, refresh and load-page handling for an ExpandableListView. The base
 * initView passes the listview to this initListView, which installs the subclass's expandable
 * adapter in place of a RecyclerView one.
 */
package renvodor.dradetix.baseproject.delegate;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可展开列表的分页逻辑：同ListDelegate，列表为ExpandableListView(布局 R.layout.activity_expand_list)
 */
public abstract class ExpandListDelegate<T> extends ListDelegate<T> {
    protected ExpandableListView mExpandableListView;
    protected BaseExpandableListAdapter mExpandAdapter;

    public abstract BaseExpandableListAdapter getExpandAdapter();

    /**
     * 不使用RecyclerView的适配器
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return null;
    }

    @Override
    protected void initListView(View listView) {
        // The view with id listview must be an ExpandableListView here or this cast fails;
        // mRecyclerView and mAdapter stay null.
        mExpandableListView = (ExpandableListView) listView;
        mExpandAdapter = getExpandAdapter();
        mExpandableListView.setAdapter(mExpandAdapter);
    }

    @Override
    public void refreshData() {
        if (mExpandAdapter != null) {
            mExpandAdapter.notifyDataSetChanged();
        }
    }
}
