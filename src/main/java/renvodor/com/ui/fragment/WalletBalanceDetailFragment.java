/*
 * Shows a paged wallet balance history filtered by an integer type given at creation. newInstance
 * stores the type in the arguments Bundle, and the list delegate reads it back on every request.
 * Each request fetches one page from the account repository and passes the result or error to the
 * ListFragment base, which fills mListData for the adapter to render.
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
import renvodor.com.entity.account.BalanceDetailItemBean;
import renvodor.com.http.HttpRepository;

public class WalletBalanceDetailFragment extends ListFragment<BalanceDetailItemBean> {


    public static WalletBalanceDetailFragment newInstance(int type) {
        WalletBalanceDetailFragment fragment = new WalletBalanceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType() {
        Bundle bundle = getArguments();
        // Reads the value saved by newInstance, or 0 if the key is missing.
        return bundle.getInt("type", 0);
    }

    @Override
    protected ListDelegate<BalanceDetailItemBean> getListDelegate() {
        return new ListDelegate<BalanceDetailItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // isRefresh is passed back to the base callbacks so each response is matched with
                // the kind of load that started it.
                HttpRepository.getAccountRepository().getWalletBillList(getPage(), getPageSize(), WalletBalanceDetailFragment.this.getType()).subscribe(new BaseHandleSubscriber<List<BalanceDetailItemBean>>(WalletBalanceDetailFragment.this) {
                    @Override
                    protected void onSuccess(List<BalanceDetailItemBean> data) {
                        onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The subscriber's own error handling runs first, then the list base is
                        // told that this load failed.
                        super.onError(t);
                        onNetResponseError(t, isRefresh);
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<BalanceDetailItemBean>(WalletBalanceDetailFragment.this.getActivity(), R.layout.item_balance, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, BalanceDetailItemBean balanceDetailItemBean, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvType = holder.getView(R.id.tv_type);

                        tvTitle.setText(balanceDetailItemBean.getContent());
                        tvTime.setText(balanceDetailItemBean.getCreate_time());
                        // Number_type "1" marks an amount that is added: it gets a "+" prefix and
                        // the selected state, which the layout can use for styling. Any other
                        // value gets "-". Example: type "1" with number "50" shows "+50", and type
                        // "2" shows "-50".
                        String numberStr = (balanceDetailItemBean.getNumber_type().equals("1") ? "+" : "-") + balanceDetailItemBean.getNumber();
                        tvNumber.setSelected(balanceDetailItemBean.getNumber_type().equals("1"));
                        tvNumber.setText(numberStr);
                        // The type view shows the same content text as the title.
                        tvType.setText(balanceDetailItemBean.getContent());
                    }
                };
            }
        };
    }
}
