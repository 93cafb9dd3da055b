/*
 * Shows a paged warehouse list filtered by status and source, where each row can expand to show
 * release or mortgage details. The status and source header labels also hold state: view tag tag1
 * on each keeps the option list fetched from the server, and tag tag2 keeps the chosen filter
 * value that every page request reads. Filter options are fetched once without progress in
 * initData, and again with progress if a label is tapped before both lists exist. Confirming a
 * choice in the popup writes tag2, relabels the header and restarts loading; tapping a row flips
 * its expand flag and refreshes the list.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.com.interfaces.FilterType;
import renvodor.dradetix.baseproject.base.activity.ListActivity;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.delegate.ListDelegate2;
import renvodor.com.entity.farm.WarehouseFilterBean;
import renvodor.com.entity.farm.WarehouseFilterItemBean;
import renvodor.com.entity.farm.WarehouseItemBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.dialog.WarehouseFilterPopWindow;
import renvodor.com.utils.AppUtils;

/**
 * @des | 仓库
 */
public class WarehouseActivity extends ListActivity<WarehouseItemBean> {


    /**
     * Anchor view handed to the filter popup when it is shown.
     */
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Status filter label; tag1 holds the status option list and tag2 the chosen status value,
     * which is null until a choice is confirmed.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Source filter label, with the same tag1 and tag2 roles as tvStatus but for source options.
     */
    @BindView(R.id.tv_source)
    TextView tvSource;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.text_warehouse);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {
        // Filter options are fetched here without a progress indicator; if the lists are still
        // missing when a label is tapped, showFilterPopWin fetches them again.
        super.initData();
        //获取过滤数据
        getFilterDataFromService(false);
    }

    /**
     * Both header labels route here, and the clicked id picks which filter type the popup shows.
     */
    @OnClick({R.id.tv_source, R.id.tv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_source:
                showFilterPopWin(FilterType.SOURCE);
                break;
            case R.id.tv_status:
                showFilterPopWin(FilterType.STATUS);
                break;
            default:
                break;
        }
    }

    @Override
    protected ListDelegate<WarehouseItemBean> getListDelegate() {
        return new ListDelegate2<WarehouseItemBean>() {
            @Override
            protected Observable<List<WarehouseItemBean>> getRequestObservable(boolean isShowProgress) {
                // A null tag means no filter was chosen, so null is sent for that parameter;
                // otherwise tag2 holds the value stored in onConfirm, cast to String.
                Object source = tvSource.getTag(R.id.tag2);
                Object status = tvStatus.getTag(R.id.tag2);
                // Page number and size come from the delegate, so every page request carries the
                // current filters.
                return HttpRepository.getOtcRepository().getWarehouseList(getPage(),
                        getPageSize(), source == null ? null : (String) source,
                        status == null ? null : (String) status);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter binds rows from mListData, the list the delegate loads into.
                return new CommonAdapter<WarehouseItemBean>(WarehouseActivity.this,
                        R.layout.item_warehouse, mListData) {
                    @Override
                    protected void convert(final ViewHolder holder,
                                           final WarehouseItemBean warehouseItemBean, int position) {
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        // This local tvStatus is the row's status label and hides the activity
                        // field of the same name inside convert.
                        TextView tvStatus = holder.getView(R.id.tv_status);
                        // AppUtils.getFinalLevelImg turns the item's source id into a drawable
                        // resource used as the row icon.
                        ivImg.setImageDrawable(WarehouseActivity.this.getResources().
                                getDrawable(AppUtils.getFinalLevelImg(warehouseItemBean.getSource_id())));
                        holder.setText(R.id.tv_name, warehouseItemBean.getName());
                        holder.setText(R.id.tv_id, warehouseItemBean.getNumber());
                        RelativeLayout rl_releaseDetail = holder.getView(R.id.rl_release_detail);
                        TextView tv_get_time = holder.getView(R.id.tv_get_time);
                        TextView tv_get_way = holder.getView(R.id.tv_get_way);
                        TextView tv_end_time = holder.getView(R.id.tv_end_time);
                        TextView tv_total_seed = holder.getView(R.id.tv_total_seed);
                        TextView tv_already_get_seed = holder.getView(R.id.tv_already_get_seed);
                        TextView tv_remain_seed = holder.getView(R.id.tv_remain_seed);

                        RelativeLayout rl_mortgageDetail = holder.getView(R.id.rl_mortgage_detail);
                        TextView tv_transfer_money = holder.getView(R.id.tv_transfer_money);
                        TextView tv_redemption_money = holder.getView(R.id.tv_redemption_money);
                        TextView tv_lock_release = holder.getView(R.id.tv_lock_release);
                        TextView tv_day_rate = holder.getView(R.id.tv_day_rate);
                        TextView tv_mortgage_date = holder.getView(R.id.tv_mortgage_date);
                        TextView tv_remain_time = holder.getView(R.id.tv_remain_time);

                        TextView tv_m_get_time = holder.getView(R.id.tv_m_get_time);
                        TextView tv_m_get_way = holder.getView(R.id.tv_m_get_way);
                        TextView tv_m_total_seed = holder.getView(R.id.tv_m_total_seed);
                        TextView tv_m_already_get_seed = holder.getView(R.id.tv_m_already_get_seed);
                        TextView tv_m_frozen_seed = holder.getView(R.id.tv_m_frozen_seed);
                        TextView tv_m_remain_seed = holder.getView(R.id.tv_m_remain_seed);

                        // Both detail panels get the same item fields on every bind, so whichever
                        // panel the visibility rules below reveal is already filled.
                        tv_get_time.setText(warehouseItemBean.getCreate_time());
                        tv_get_way.setText(warehouseItemBean.getType_name());
                        tv_total_seed.setText(warehouseItemBean.getTotal_release());
                        tv_already_get_seed.setText(warehouseItemBean.getAccess_point());
                        tv_remain_seed.setText(warehouseItemBean.getRemaining_point());
                        tv_end_time.setText(warehouseItemBean.getExpire_time());

                        tv_m_get_time.setText(warehouseItemBean.getCreate_time());
                        tv_m_get_way.setText(warehouseItemBean.getType_name());
                        tv_m_total_seed.setText(warehouseItemBean.getTotal_release());
                        tv_m_already_get_seed.setText(warehouseItemBean.getAccess_point());
                        tv_m_remain_seed.setText(warehouseItemBean.getRemaining_point());

                        tv_transfer_money.setText(warehouseItemBean.getTransfer_amount());
                        tv_redemption_money.setText(warehouseItemBean.getRedeem_amount());
                        tv_day_rate.setText(warehouseItemBean.getRate());
                        tv_mortgage_date.setText(warehouseItemBean.getMortgage_date());
                        tv_remain_time.setText(warehouseItemBean.getRemaining_days());
                        tv_m_frozen_seed.setText(warehouseItemBean.getMortgage_point());
                        tv_lock_release.setText(warehouseItemBean.getExpire_time());

                        rl_releaseDetail.setVisibility(View.GONE);
                        rl_mortgageDetail.setVisibility(View.GONE);

                        // An item whose status text equals "释放中" counts as releasing: its status
                        // uses colorPrimaryD and, when expanded, shows the release panel; any
                        // other status uses the hint color and shows the mortgage panel.
                        boolean isReleasing = "释放中".equals(warehouseItemBean.getStatus());
                        tvStatus.setText(warehouseItemBean.getStatus());
                        // The status label's selected state follows the item's expand flag.
                        tvStatus.setSelected(warehouseItemBean.isExpand());
                        tvStatus.setTextColor(WarehouseActivity.this.getResources().
                                getColor(isReleasing ? R.color.colorPrimaryD : R.color.text_color_hint));

                        // For example, status "释放中" with isExpand true shows only
                        // rl_releaseDetail, another status with isExpand true shows only
                        // rl_mortgageDetail, and isExpand false hides both.
                        if (warehouseItemBean.isExpand()) {
                            if (isReleasing) {
                                rl_releaseDetail.setVisibility(View.VISIBLE);
                                rl_mortgageDetail.setVisibility(View.GONE);
                            } else {
                                rl_releaseDetail.setVisibility(View.GONE);
                                rl_mortgageDetail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rl_releaseDetail.setVisibility(View.GONE);
                            rl_mortgageDetail.setVisibility(View.GONE);
                        }

                        // The listener is set on every bind, so it always captures the item this
                        // row currently shows.
                        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The expand state lives on the item rather than the view, so it
                                // survives rebinding; refreshData on the list delegate is then
                                // called to redraw.
                                warehouseItemBean.setExpand(!warehouseItemBean.isExpand());
                                WarehouseActivity.this.mListDelegate.refreshData();
                            }
                        });
                    }
                };
            }

        };
    }

    /**
     * Opens the filter popup for tag, FilterType.STATUS or FilterType.SOURCE. If either option
     * list is still missing, it only starts a fetch with progress and returns, so the user must
     * tap again once the lists arrive.
     */
    private void showFilterPopWin(int tag) {
        Object beans = tvStatus.getTag(R.id.tag1);
        if (beans == null || tvSource.getTag(R.id.tag1) == null) {
            getFilterDataFromService(true);
            return;
        }
        // The selected label marks which filter the popup is for; onConfirm reads
        // tvStatus.isSelected() to pick the label that receives the choice, and the dismiss
        // listener clears both.
        tvStatus.setSelected(tag == FilterType.STATUS);
        tvSource.setSelected(tag == FilterType.SOURCE);
        // The option list comes from tag1 of whichever label was just selected.
        List<WarehouseFilterItemBean> filterList = (List<WarehouseFilterItemBean>) (tvStatus.isSelected() ? tvStatus : tvSource).getTag(R.id.tag1);
        WarehouseFilterPopWindow filterPopWindow = new WarehouseFilterPopWindow(this, viewLine, tag, filterList, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvStatus.setSelected(false);
                tvSource.setSelected(false);
            }
        });
        filterPopWindow.setOnFilterClickListener(new WarehouseFilterPopWindow.OnFilterClickListener() {
            @Override
            public void onConfirm(WarehouseFilterItemBean bean) {
                // The chosen bean's tag becomes the request value in tag2. The label shows the
                // bean's value, except that "全部" puts back the default text "状态" or "来源"; for
                // example, choosing a source whose value is X sets tvSource's text to X.
                boolean isStatus = tvStatus.isSelected();
                (isStatus ? tvStatus : tvSource).setTag(R.id.tag2, bean.getTag());
                (isStatus ? tvStatus : tvSource).setText("全部".equals(bean.getValue()) ? (isStatus ? "状态" : "来源") : bean.getValue());
                // Loading restarts so the list is requested again with the new tag2 filters.
                mListDelegate.startRefresh();
            }
        });
        filterPopWindow.showPopWindow();
    }

    /**
     * Fetches both option lists and stores them in tag1 of the matching labels; isShowProgress
     * decides whether the activity or null is the subscriber's second argument. If the request
     * fails, onSuccess does not run, tag1 stays null and the next filter tap fetches again.
     */
    private void getFilterDataFromService(boolean isShowProgress) {
        HttpRepository.getOtcRepository().getWarehouseFilter()
                .subscribe(new BaseHandleProgressSubscriber<WarehouseFilterBean>(this,
                        isShowProgress ? this : null) {
                    @Override
                    protected void onSuccess(WarehouseFilterBean responseBean) {
                        tvStatus.setTag(R.id.tag1, responseBean.getStatus());
                        tvSource.setTag(R.id.tag1, responseBean.getSource());
                    }
                });
    }
}
