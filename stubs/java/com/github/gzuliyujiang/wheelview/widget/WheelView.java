// Stand-in for the AndroidPicker (gzu-liyujiang WheelView) library: one column of a picker. Instead
// of a drawn wheel it is a single-choice list; the checked row is the current item.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private final List<Object> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public WheelView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        setAdapter(adapter);
    }

    /**
     * The text a row shows for an item; null shows as empty text.
     */
    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }

    /**
     * Replaces the rows and checks the row at position (clamped into the list), scrolling it into
     * view. An empty list checks nothing.
     */
    public void setData(List<?> data, int position) {
        items.clear();
        items.addAll(data);
        adapter.clear();
        for (Object item : items) {
            adapter.add(formatItem(item));
        }
        clearChoices();
        if (!items.isEmpty()) {
            int checked = Math.max(0, Math.min(position, items.size() - 1));
            setItemChecked(checked, true);
            setSelection(checked);
        }
    }

    /**
     * The checked item, or null when the column is empty.
     */
    public Object getCurrentItem() {
        int position = getCheckedItemPosition();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
