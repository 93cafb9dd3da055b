/*
 * A dropdown popup lists filter items for a warehouse screen and allows a single choice. Its title
 * depends on the filter type. On construction it marks the selected item: the first bean already
 * flagged as chosen, or else the first bean, flagged in the caller's own objects. Tapping a
 * different item moves the chosen flag, refreshes the list, reports that bean to the listener and
 * closes the popup.
 */
package renvodor.com.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.interfaces.FilterType;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.entity.farm.WarehouseFilterItemBean;
import renvodor.com.ui.widget.view.CustomPopWindow;

public class WarehouseFilterPopWindow {

    private final CustomPopWindow mCustomPopWindow;
    private final CommonAdapter<WarehouseFilterItemBean> adapter;
    private final View mAnchor;
    /**
     * Index of the tracked chosen item in the list, -1 while nothing is chosen.
     */
    private int currentChoose = -1;
    private final RecyclerView mRv;


    //titleType 1种植包状态 2来源分类
    public WarehouseFilterPopWindow(Context context, View anchor, int titleType, List<WarehouseFilterItemBean> data, PopupWindow.OnDismissListener dismissListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_warehouse_filter, null);
        mRv = contentView.findViewById(R.id.rv);
        // This grid manager is replaced by a LinearLayoutManager before the adapter is set, so
        // items show as a single column.
        mRv.setLayoutManager(new GridLayoutManager(context, 3));
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        // Any titleType other than STATUS or SOURCE leaves the layout's own title text.
        if (titleType == FilterType.STATUS) {
            tv_title.setText("选择种植包状态");
        } else if (titleType == FilterType.SOURCE) {
            tv_title.setText("选择种植包来源");
        }
        // Only the first flagged bean is tracked; if beans 1 and 3 both arrive flagged,
        // currentChoose becomes 1 and bean 3 keeps its flag.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChoose()) {
                    currentChoose = i;
                    break;
                }
            }
        }
        // With no bean flagged, the first bean is flagged on the caller's object, so the caller
        // sees it as chosen too.
        if (data != null && data.size() > 0 && currentChoose < 0) {
            data.get(0).setChoose(true);
            currentChoose = 0;
        }

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mRv.getLayoutParams();
        // More than five items cap the list at a third of the screen height so it scrolls; for
        // example, six items on a 1920px screen get 640px. Five or fewer use -2, WRAP_CONTENT.
        linearLayoutParams.height = data.size() > 5 ? DradetixUtils.getScreenHeight(context) / 3 : -2;
        mRv.setLayoutParams(linearLayoutParams);


        adapter = new CommonAdapter<WarehouseFilterItemBean>(context, R.layout.item_warehouse_filter, data) {
            @Override
            protected void convert(ViewHolder holder, WarehouseFilterItemBean warehouseFilterItemBean, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(warehouseFilterItemBean.getValue());
                // The selected state on the name view is what marks the chosen item visually.
                tv_name.setSelected(warehouseFilterItemBean.getChoose());

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the item that is already chosen does nothing, and the popup stays open.
                if (currentChoose == position) return;
                if (currentChoose >= 0) {
                    adapter.getDatas().get(currentChoose).setChoose(false);
                }
                WarehouseFilterItemBean warehouseFilterItemBean = adapter.getDatas().get(position);
                warehouseFilterItemBean.setChoose(true);
                adapter.notifyDataSetChanged();
                currentChoose = position;
                // Without a listener, the selection still moves but the popup stays open.
                if (null != onFilterClickListener) {
                    onFilterClickListener.onConfirm(warehouseFilterItemBean);
                    mCustomPopWindow.dissmiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(context));

        mRv.setAdapter(adapter);
        this.mAnchor = anchor;

        // Size -1 by -2 means full width and content height; the caller's dismiss listener is
        // passed through to the popup.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .setOnDissmissListener(dismissListener)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .size(-1, -2)
                .create();


    }

    private OnFilterClickListener onFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public interface OnFilterClickListener {
        void onConfirm(WarehouseFilterItemBean warehouseFilterItemBean);
    }

    public void showPopWindow() {
        // Shows the popup below the anchor view given to the constructor.
        mCustomPopWindow.showAsDropDown(mAnchor);

    }


}
