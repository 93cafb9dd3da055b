/*
 * Callback that builds or recycles the row view for one position; it receives the adapter so it
 * can read row state.
 */
package renvodor.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * MyBaseAdapter的条目视图回调：由使用方创建并填充每一行
 */
public interface DealItem {

    View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent);
}
