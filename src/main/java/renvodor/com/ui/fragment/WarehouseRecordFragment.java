/*
 * Lists reward records page by page for a type chosen at creation. newInstance puts the type in
 * the arguments Bundle, and each request reads it back. The request asks getOtcRepository for that
 * page, takes the list out of the BaseResponse wrapper and passes it to the ListFragment base. The
 * base fills mListData, which the adapter draws as time, title, number and unit.
 */
package renvodor.com.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.farm.RewardDetailBean;
import renvodor.com.entity.farm.RewardDetailItemBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;

public class WarehouseRecordFragment extends ListFragment<RewardDetailItemBean> {

    public static WarehouseRecordFragment newInstance(int type) {
        WarehouseRecordFragment fragment = new WarehouseRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType() {
        Bundle bundle = getArguments();
        // Bundle.getInt without a default returns 0 when the key is missing.
        return bundle.getInt("type");
    }

    @Override
    protected ListDelegate<RewardDetailItemBean> getListDelegate() {
        return new ListDelegate<RewardDetailItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                HttpRepository.getOtcRepository()
                        .getRewardDetailList(getPage(), getPageSize(), WarehouseRecordFragment.this.getType())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<RewardDetailBean>>(WarehouseRecordFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<RewardDetailBean> data) {
                                // The page items sit inside the response's data object, so that
                                // inner list, not the wrapper, is what the base receives.
                                onNetResponseSuccess(data.getData().getList(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base subscriber handles the error first, then the list base
                                // is told that the load for this isRefresh failed.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<RewardDetailItemBean>(WarehouseRecordFragment.this.getActivity(), R.layout.item_warehouse_record_item, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RewardDetailItemBean itemBean, int position) {
                        holder.setText(R.id.tv_time, itemBean.getCreate_time());
                        holder.setText(R.id.tv_title, itemBean.getContent());

                        // Number and unit go to separate views, so the amount text carries no
                        // unit.
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvUnit = holder.getView(R.id.tv_unit);
                        tvNumber.setText(itemBean.getNumber());
                        tvUnit.setText(itemBean.getUnit());
                    }
                };
            }
        };
    }
}
