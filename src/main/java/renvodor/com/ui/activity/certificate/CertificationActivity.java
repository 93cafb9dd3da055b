/*
 * Shows the account's certification items in a single-page list that ListActivity drives through
 * the ListDelegate returned here. The delegate fetches the whole list from the certification
 * repository on every load, binds each item into a row and handles taps. A passed item only
 * repeats its status text; any other item opens real-name certification. Coming back to this
 * screen triggers a fresh load, so the rows reflect the new state.
 */
package renvodor.com.ui.activity.certificate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ListActivity;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.delegate.ListDelegate2;
import renvodor.com.entity.certificate.CertificationListBean;
import renvodor.com.http.HttpRepository;

/**
 * 认证中心: the certifications of the account with their requirement, benefit and state. An item
 * not yet passed (status 1 = passed) opens the real-name certification.
 */
public class CertificationActivity extends ListActivity<CertificationListBean> {

    @Override
    public String setCenterTitle() {
        return getString(R.string.certification_title);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the certification the state may have changed.
        mListDelegate.startRefresh();
    }

    @Override
    protected ListDelegate<CertificationListBean> getListDelegate() {
        return new ListDelegate2<CertificationListBean>() {
            @Override
            protected Observable<List<CertificationListBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is ignored: every request returns the full list, which matches
                // load-more being off.
                return HttpRepository.getCertificationRepository().getOtcCertificationList();
            }

            @Override
            public boolean isEnableLoadMore() {
                // No paging, so the list is only ever reloaded whole.
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Built over mListData, the same list the click handler indexes, so a row position
                // maps straight to its bean.
                CommonAdapter<CertificationListBean> adapter = new CommonAdapter<CertificationListBean>(mContext,
                        R.layout.activity_certification_item, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, CertificationListBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.setText(R.id.tv_status, bean.status_name);
                        // The selected state marks passed items (status 1), so the row layout can
                        // style them differently without extra code.
                        holder.getView(R.id.tv_status).setSelected(bean.status == 1);
                        holder.setText(R.id.tv_require, getString(R.string.certification_require, bean.getRequire()));
                        holder.setText(R.id.tv_right, getString(R.string.certification_right, bean.getRight()));
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Reads the bean from mListData by the clicked position, the same list the
                        // adapter binds.
                        CertificationListBean bean = mListData.get(position);
                        if (bean.status == 1) {
                            DradetixUtils.toast(bean.status_name);
                        } else {
                            // Any status other than 1, not only a failed one, leads here.
                            RealUserCertificationActivity.start(false);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}
