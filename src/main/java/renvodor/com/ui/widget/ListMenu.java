/*
 * Wraps ListPopupWindow as a plain text menu over items of any type. setupData turns each item
 * into a label, using getMenu for ListMenuBean items and String.valueOf for the rest. A click
 * dismisses the popup and reports the original item. show sets the anchor and opens the popup.
 */
package renvodor.com.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ListMenu<T> extends ListPopupWindow {
    private Activity mActivity;

    public ListMenu(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setupData(List<T> list, OnMenuSelectListener<T> listener) {
        List<String> tempList = new ArrayList<>();
        for (T bean : list) {
            String str = bean instanceof ListMenuBean ? ((ListMenuBean) bean).getMenu() : String.valueOf(bean);
            tempList.add(str);
        }
        //安卓原生的adapter
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, tempList);
        setAdapter(arrayAdapter);
        // The click position indexes the caller's list directly, which works because the labels
        // were built in the same order as the list.
        setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onMenuSelect(position, list.get(position));
        });
        setModal(false);
    }

    /**
     * The anchor is set on every call, so one menu can be reused under different views.
     */
    public void show(View anchorView) {
        setAnchorView(anchorView);
        show();
    }

    public interface OnMenuSelectListener<T> {
        void onMenuSelect(int position, T menuBean);
    }

    /**
     * 需要实现此接口的menu bean
     */
    public interface ListMenuBean {
        String getMenu();
    }
}
