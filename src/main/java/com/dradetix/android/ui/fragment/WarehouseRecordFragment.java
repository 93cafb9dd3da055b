/*
 * Pages through warehouse reward records for the type given to newInstance. Each response arrives
 * wrapped in a BaseResponse holding a RewardDetailBean. Only its inner list is passed to
 * ListFragment's onLoadSuccess, while errors go to onLoadError, both with the request's refresh
 * flag. Rows show the time, the description, the amount and its unit.
 */
package com.dradetix.android.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.farm.RewardDetailBean;
import com.dradetix.android.entity.farm.RewardDetailItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import renvodor.com.R;

/**
 * 仓库记录
 */
public class WarehouseRecordFragment extends ListFragment<RewardDetailItemBean> {

    /**
     * No default is given, so Bundle.getInt returns 0 when the key is absent.
     */
    private int getType(){
        return getArguments().getInt("type");
    }

    public static WarehouseRecordFragment newInstance(int type) {
        WarehouseRecordFragment fragment = new WarehouseRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ListDelegate<RewardDetailItemBean> getListDelegate() {
        return new ListDelegate<RewardDetailItemBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<RewardDetailItemBean>(getActivity(), R.layout.item_warehouse_record_item, dataList) {

                    @Override
                    protected void convert(ViewHolder holder, RewardDetailItemBean item, int position) {
                        holder.setText(R.id.tv_time, item.getCreate_time());
                        holder.setText(R.id.tv_title, item.getContent());
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvUnit = holder.getView(R.id.tv_unit);
                        // The amount and its unit sit in separate views, and the number is set as
                        // given, with no sign added.
                        tvNumber.setText(item.getNumber());
                        tvUnit.setText(item.getUnit());
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // Arguments go as page, page size, then type.
                ApiManager.getFarmService().getRewardDetail(
                        getPage(),
                        getPageSize(),
                        getType()
                )
                        .subscribe(new RequestObserver<BaseResponse<RewardDetailBean>>(WarehouseRecordFragment.this) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(BaseResponse<RewardDetailBean> response) {
                                // Unwraps the response envelope; the page's records are the list
                                // inside its data object.
                                onLoadSuccess(response.getData().getList(), isRefresh);
                            }
                        });
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this,msg);
    }
}
