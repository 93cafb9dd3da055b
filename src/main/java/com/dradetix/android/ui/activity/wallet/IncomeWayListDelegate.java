/*
 * Supplies IncomeWayListActivity's list. It fetches income ways from the server, filtered by the
 * activity's bank-only flag, and builds the adapter over the inherited dataList with a row click
 * handler.
 */
package com.dradetix.android.ui.activity.wallet;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.base.list.PagedListDelegate;
import com.dradetix.android.entity.otc.IncomeWayListBean;

import io.reactivex.Observable;

import java.util.List;

import renvodor.com.R;

class IncomeWayListDelegate extends PagedListDelegate<IncomeWayListBean> {

    final IncomeWayListActivity activity;

    IncomeWayListDelegate(IncomeWayListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Observable<List<IncomeWayListBean>> fetchList(boolean isNeedShowProgressBar) {
        return ApiManager.getInstance().getIncomeWayList(activity.isShowBank());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        IncomeWayAdapter adapter = new IncomeWayAdapter(this, context, R.layout.item_income_way, dataList);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        return adapter;
    }

}
