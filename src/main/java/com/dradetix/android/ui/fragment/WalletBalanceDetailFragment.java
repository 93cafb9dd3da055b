/*
 * Lists wallet balance changes a page at a time for the type given to newInstance. ListFragment
 * provides the paging and the dataList. Each request's result or error is passed back through
 * onLoadSuccess or onLoadError with the refresh flag. Each row shows the entry's text, its time
 * and a signed amount.
 */
package com.dradetix.android.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.account.BalanceDetailItemBean;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

public class WalletBalanceDetailFragment extends ListFragment<BalanceDetailItemBean> {

    /**
     * The type comes from newInstance's arguments and is 0 when the key is missing.
     */
    private int getType(){
        return getArguments().getInt("type",0);
    }

    public static WalletBalanceDetailFragment newInstance(int type) {
        WalletBalanceDetailFragment fragment = new WalletBalanceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ListDelegate<BalanceDetailItemBean> getListDelegate() {
        return new ListDelegate<BalanceDetailItemBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<BalanceDetailItemBean>(getActivity(), R.layout.item_balance, dataList) {

                    @Override
                    protected void convert(ViewHolder holder, BalanceDetailItemBean item, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvType = holder.getView(R.id.tv_type);

                        tvTitle.setText(item.getContent());
                        tvTime.setText(item.getCreate_time());
                        // A number_type of "1" marks an increase, so number "20" becomes "+20";
                        // any other type gives "-20".
                        String number = (item.getNumber_type().equals("1") ? "+" : "-") + item.getNumber();
                        // The selected state is true only for increases, so the view's selected
                        // state tells the two directions apart.
                        tvNumber.setSelected(item.getNumber_type().equals("1"));
                        tvNumber.setText(number);
                        // The type label receives the same content text as the title.
                        tvType.setText(item.getContent());
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // This service takes page and page size before the type, unlike the team list
                // call.
                ApiManager.getAccountService().getBalanceDetail(
                        getPage(),
                        getPageSize(),
                        getType())
                        .subscribe(new RequestObserver<List<BalanceDetailItemBean>>(WalletBalanceDetailFragment.this) {

                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs first, and then the list leaves its
                                // loading state for this refresh or next page.
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<BalanceDetailItemBean> data) {
                                onLoadSuccess(data, isRefresh);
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
