/*
 * Shows a paged warehouse list that can be filtered by status and by source, and whose rows expand
 * into a release or a mortgage detail panel. The two filter TextViews also hold the filter state.
 * Tag1 keeps the option lists fetched from the server, and tag2 keeps the chosen option's tag,
 * which requestData reads on every load. initData fetches the options without a loading indicator.
 * A filter tap opens FilterPopupWindow with the matching tag1 list, and picking an item writes
 * tag2, relabels the box and refreshes the list. Tapping a row flips that item's expand flag and
 * rebinds the adapter.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.a.ApiObserver;
import com.dradetix.android.a.d.PagedListDelegate;
import com.dradetix.android.b.ApiManager;
import com.dradetix.android.d.ChannelConfig;
import com.dradetix.android.entity.farm.WarehouseFilterBean;
import com.dradetix.android.entity.farm.WarehouseFilterItemBean;
import com.dradetix.android.entity.farm.WarehouseItemBean;
import com.dradetix.android.ui.a.FilterPopupWindow;
import com.dradetix.baseproject.b.ListDelegate;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.d.TitleBarHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.com.R;

public class WarehouseActivity extends ListActivity<WarehouseItemBean>{
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_source)
    TextView tvSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.text_warehouse);
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    protected ListDelegate<WarehouseItemBean> getListDelegate() {
        return new PagedListDelegate<WarehouseItemBean>(){

            @Override
            protected Observable<List<WarehouseItemBean>> requestData(boolean bRefresh) {
                // A null tag means nothing was chosen for that filter yet, so null is passed for
                // it. Otherwise the tag must be a String or the cast throws. Source comes before
                // status in the argument order of getWarehouseList.
                Object tagObj = tvSource.getTag(R.id.tag2);
                Object tagStatus = tvStatus.getTag(R.id.tag2);
                return ApiManager.getInstance().getWarehouseList(getPage(), getPageSize(),
                                tagObj == null ? null : (String) tagObj,
                                tagStatus == null ? null : (String) tagStatus);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Rows are built from mDataList, the list the delegate fills as pages load.
                return new CommonAdapter<WarehouseItemBean>(WarehouseActivity.this,
                        R.layout.item_warehouse, mDataList){
                    @Override
                    protected void convert(ViewHolder holder, WarehouseItemBean item, int position) {
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        // This local tvStatus is the row's own status view; inside convert it
                        // shadows the activity's filter TextView of the same name.
                        TextView tvStatus = holder.getView(R.id.tv_status);
                        ivImg.setImageDrawable(getResources().getDrawable(
                                ChannelConfig.getSourceIconRes(item.getSource_id())));
                        holder.setText(R.id.tv_name,item.getName());
                        holder.setText(R.id.tv_id,item.getNumber());

                        RelativeLayout rlReleaseDetail = holder.getView(R.id.rl_release_detail);
                        TextView tvGetTime = holder.getView(R.id.tv_get_time);
                        TextView tvGetWay = holder.getView(R.id.tv_get_way);
                        TextView tvTotalSeed = holder.getView(R.id.tv_total_seed);
                        TextView tvAlreadyGetSeed = holder.getView(R.id.tv_already_get_seed);
                        TextView tvRemainSeed = holder.getView(R.id.tv_remain_seed);
                        TextView tvEndTime = holder.getView(R.id.tv_end_time);

                        RelativeLayout rlMortgageDetail = holder.getView(R.id.rl_mortgage_detail);
                        TextView tvMGetTime = holder.getView(R.id.tv_m_get_time);
                        TextView tvMGetWay = holder.getView(R.id.tv_m_get_way);
                        TextView tvMTotalSeed = holder.getView(R.id.tv_m_total_seed);
                        TextView tvMAlreadyGetSeed = holder.getView(R.id.tv_m_already_get_seed);
                        TextView tvMRemainSeed = holder.getView(R.id.tv_m_remain_seed);

                        // Both panels get the same creation time, type name, total and point
                        // values, so either one can be shown from the same bind.
                        tvGetTime.setText(item.getCreate_time());
                        tvGetWay.setText(item.getType_name());
                        tvTotalSeed.setText(item.getTotal_release());
                        tvAlreadyGetSeed.setText(item.getAccess_point());
                        tvRemainSeed.setText(item.getRemaining_point());
                        tvEndTime.setText(item.getExpire_time());

                        tvMGetTime.setText(item.getCreate_time());
                        tvMGetWay.setText(item.getType_name());
                        tvMTotalSeed.setText(item.getTotal_release());
                        tvMAlreadyGetSeed.setText(item.getAccess_point());
                        tvMRemainSeed.setText(item.getRemaining_point());

                        TextView tvTransferMoney = holder.getView(R.id.tv_transfer_money);
                        tvTransferMoney.setText(item.getTransfer_amount());
                        TextView tvRedemptionMoney = holder.getView(R.id.tv_redemption_money);
                        tvRedemptionMoney.setText(item.getRedeem_amount());
                        TextView tvLockRelease = holder.getView(R.id.tv_lock_release);
                        TextView tvDayRate = holder.getView(R.id.tv_day_rate);
                        tvDayRate.setText(item.getRate());
                        TextView tvMortgageDate = holder.getView(R.id.tv_mortgage_date);
                        tvMortgageDate.setText(item.getMortgage_date());
                        TextView tvRemainTime = holder.getView(R.id.tv_remain_time);
                        tvRemainTime.setText(item.getRemaining_days());
                        TextView tvMFrozenSeed = holder.getView(R.id.tv_m_frozen_seed);
                        tvMFrozenSeed.setText(item.getMortgage_point());
                        tvLockRelease.setText(item.getExpire_time());

                        // Both panels start hidden because row views are recycled and may still
                        // carry the visibility set for an earlier item.
                        rlReleaseDetail.setVisibility(View.GONE);
                        rlMortgageDetail.setVisibility(View.GONE);

                        // Only an exact match with this status literal counts as released. Any
                        // other status, null included, is treated as not released.
                        boolean released = "释放中".equals(item.getStatus());
                        tvStatus.setText(item.getStatus());
                        // The row's selected state follows its expand flag, so the status view's
                        // selected look tracks whether the row is open.
                        tvStatus.setSelected(item.isExpand());
                        tvStatus.setTextColor(getResources().getColor(released
                                ? R.color.colorPrimaryDark
                                : R.color.text_color_hint));

                        // An expanded released row shows the release panel, any other expanded row
                        // shows the mortgage panel, and a collapsed row shows neither. For
                        // example, a matching status with expand true gives release VISIBLE and
                        // mortgage GONE.
                        if(item.isExpand()){
                            if(!released){
                                rlReleaseDetail.setVisibility(View.GONE);
                                rlMortgageDetail.setVisibility(View.VISIBLE);
                            }else {
                                rlReleaseDetail.setVisibility(View.VISIBLE);
                                rlMortgageDetail.setVisibility(View.GONE);
                            }
                        }else{
                            rlReleaseDetail.setVisibility(View.GONE);
                            rlMortgageDetail.setVisibility(View.GONE);
                        }

                        // A new listener is set on each bind so that it captures the item now
                        // shown in this row. notifyDataSetChanged rebinds every row, which
                        // reapplies panel visibility from the flipped flag.
                        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setExpand(!item.isExpand());
                                mListDelegate.notifyDataSetChanged();
                            }
                        });
                    }
                };
            }
        };
    }

    @Override
    public void showProgressBar(String title) {
        ProgressBarHelper.showWithMessage(this, title);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.showDefault(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing false keeps this background fetch quiet. If it fails, tag1 stays empty and the
        // first filter tap fetches again.
        getFilterDataFromService(false);
    }

    @OnClick({R.id.tv_status, R.id.tv_source})
    public void onClick(View view) {
        // 1 stands for status and 2 for source. The same values go to FilterPopupWindow and drive
        // the selection checks in showFilterPopWin.
        int filterType = 0;
        switch (view.getId()) {
            case R.id.tv_status:
                filterType = 1;
                break;
            case R.id.tv_source:
                filterType = 2;
                break;
            default:
                return;
        }
        showFilterPopWin(filterType);
    }

    private void getFilterDataFromService(boolean showLoading) {
        ApiManager.getInstance().getWarehouseFilter().subscribe(
                new ApiObserver<WarehouseFilterBean>(this,
                        showLoading ? this : null) {
                    @Override
                    protected void onSuccess(WarehouseFilterBean o) {
                        // The lists stay in tag1, and showFilterPopWin later casts them back to
                        // List<WarehouseFilterItemBean>.
                        tvStatus.setTag(R.id.tag1, o.getStatus());
                        tvSource.setTag(R.id.tag1, o.getSource());
                    }
                });
    }

    private void showFilterPopWin(int filterType) {
        Object objStatus = tvStatus.getTag(R.id.tag1);
        Object objSource = tvSource.getTag(R.id.tag1);
        // If either list is missing, the tap only starts a fetch with loading shown and then
        // returns. The popup opens on a later tap, once onSuccess has stored both lists.
        if(objStatus == null || objSource == null){
            //还未获取过数据
            getFilterDataFromService(true);
            return;
        }
        //通过点击情况，设置过滤框文字选中状态
        tvStatus.setSelected(filterType == 1);
        tvSource.setSelected(filterType == 2);

        //选中的文字框，持有数据
        TextView filterTxv = tvStatus.isSelected() ? tvStatus : tvSource;
        List<WarehouseFilterItemBean> list = (List<WarehouseFilterItemBean>)filterTxv.getTag(R.id.tag1);
        FilterPopupWindow filterPop = new FilterPopupWindow(this,viewLine,filterType,list,
                () -> {
                    tvStatus.setSelected(false);
                    tvSource.setSelected(false);
                });
        filterPop.setOnItemSelectListener(wdfib -> {
            // The box that is still selected is the one the popup was opened for, so its tag2 and
            // text are updated. Choosing the option whose value matches the literal restores the
            // box's default label, but its tag is still stored in tag2.
            boolean status = tvStatus.isSelected();
            (status ? tvStatus : tvSource).setTag(R.id.tag2, wdfib.getTag());
            (status ? tvStatus : tvSource).setText(
                    "全部".equals(wdfib.getValue()) ?
                            status ? "状态" : "来源" : wdfib.getValue());
            // refresh makes the delegate request data again, and requestData then reads the new
            // tag2 values.
            mListDelegate.refresh();
        });
        filterPop.show();
    }
}
