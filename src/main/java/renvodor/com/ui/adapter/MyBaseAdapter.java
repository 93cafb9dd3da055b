/*
 * Adapts a list for AdapterView widgets, delegating every row view to a DealItem callback. It
 * tracks at most one selected row by position, which the callback reads through getItemClickState.
 */
package renvodor.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：条目视图交给DealItem创建，另外记录每一行是否为选中（点击）状态
 */
public class MyBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final DealItem dealItem;
    /**
     * 当前选中的行，-1为没有选中
     */
    private int clickPosition = -1;

    public MyBaseAdapter(Context context, List<T> list, DealItem dealItem) {
        this.context = context;
        this.list = list;
        this.dealItem = dealItem;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return dealItem.DealItem(this, context, position, convertView, parent);
    }

    /**
     * 只有position这一行为选中状态，其余行都取消选中；需要notifyDataSetInvalidated刷新显示
     */
    public void setAllItemTrueElsePosition(int position) {
        // Single selection: selecting 5 after 3 leaves only 5 selected, and passing -1 clears it,
        // since no row has that position.
        clickPosition = position;
    }

    /**
     * 这一行是否为选中状态
     */
    public boolean getItemClickState(int position) {
        return position == clickPosition;
    }
}
