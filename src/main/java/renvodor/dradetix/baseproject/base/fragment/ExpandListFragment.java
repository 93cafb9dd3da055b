/*
 * List fragment variant that uses an expandable list layout and delegate. The expand delegate is
 * returned as the generic list delegate so ListFragment's loading logic drives it, and after the
 * parent setup the list's group indicator and dividers are removed.
 */
package renvodor.dradetix.baseproject.base.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.delegate.ExpandListDelegate;
import renvodor.dradetix.baseproject.delegate.ListDelegate;

public abstract class ExpandListFragment<T> extends ListFragment<T> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ExpandableListView expandableListView = getListView();
        expandableListView.setGroupIndicator(null);
        expandableListView.setDivider(null);
        expandableListView.setChildDivider(null);
    }

    @Override
    protected ListDelegate<T> getListDelegate() {
        return getExpandListDelegate();
    }

    protected abstract ExpandListDelegate<T> getExpandListDelegate();

    /**
     * Looked up in the inflated content, so it only works after onCreateView has set that view.
     */
    protected ExpandableListView getListView() {
        return getContentView().findViewById(R.id.listview);
    }
}
