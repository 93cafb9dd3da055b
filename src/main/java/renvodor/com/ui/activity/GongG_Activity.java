/*
 * Lists announcements in pages of 50, with pull-to-refresh and load-more, and opens
 * InfoDetailsActivity for a tapped item. The refresh layout's listener asks GongG_listPresenter
 * for a page and tags the request "1" for refresh or "2" for load-more. GongG_listSeccuss and
 * GongG_listFail branch on that tag to stop the right spinner, keep page in step, and either
 * replace or extend beanArrayList. A new adapter is built when the list is replaced or first
 * filled; when items are appended, the existing adapter is notified instead.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import renvodor.com.R;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.activity.info.InfoDetailsActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.presenter.GongG_listPresenter;
import renvodor.com.ui.view.GongG_listView;
import renvodor.com.utils.AppUtils;

public class GongG_Activity extends MyBaseActivity implements GongG_listView {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.gongg_list)
    ListView gonggList;
    @BindView(R.id.gongg_list_refresh_layout)
    SmartRefreshLayout gonggListRefreshLayout;
    ArrayList<InfoListBean> beanArrayList;
    MyBaseAdapter InfoListBeanAdapter;
    /**
     * Becomes false once a page comes back short or empty; load-more then shows a bottom-reached
     * message instead of making a request.
     */
    boolean ifonLoadMore = true;
    int type = 13;
    /**
     * Page number, starting at 1, of the latest request. Load-more raises it before asking, and a
     * failed load-more lowers it again.
     */
    int page = 1;
    int pageSize = 50;
    GongG_listPresenter gongG_listPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gongg_list);
        ButterKnife.bind(this);
        iniView();
        // Starting a refresh here triggers onRefresh, which loads page 1; no separate first
        // request is made.
        gonggListRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void iniView() {
        titleRight.setText("");
        titleHead.setText("公告");
        gongG_listPresenter = new GongG_listPresenter(this);
        gonggListRefreshLayout.setEnableRefresh(true);
        gonggListRefreshLayout.setEnableAutoLoadMore(true);
        gonggListRefreshLayout.setFooterMaxDragRate(1);
        gonggListRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (ifonLoadMore) {
                    // For example, after page 2 loads, this asks for page 3. If that request
                    // fails, GongG_listFail sets page back to 2, so the next pull asks for page 3
                    // again.
                    page = page + 1;
                    gongG_listPresenter.Gongg(type, page, pageSize, "2");
                } else {
                    showMessage("已经加载到最底部");
                    // The footer still has to be closed here, or its spinner stays visible.
                    gonggListRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets paging to 1; ifonLoadMore is then set again from the size of
                // the page that comes back.
                page = 1;
                gongG_listPresenter.Gongg(type, page, pageSize, "1");
            }
        });
    }

    /**
     * Runs after a successful load that has no adapter to notify and builds a new adapter over the
     * current beanArrayList.
     */
    private void inidata() {
        InfoListBeanAdapter = new MyBaseAdapter(this, beanArrayList, new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_gongg_list_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.layout_gongg_list_item_title = (TextView) convertView.findViewById(R.id.layout_gongg_list_item_title);
                    viewHolder.layout_gongg_list_item_time = (TextView) convertView.findViewById(R.id.layout_gongg_list_item_time);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Reads the activity's beanArrayList field, so it always uses the current list
                // even after the field is reassigned.
                InfoListBean infoListBean = beanArrayList.get(position);
                viewHolder.layout_gongg_list_item_title.setText(infoListBean.getTitle());
                // A create_time of "0" means there is no date, so the time view is hidden.
                // Otherwise it is made visible again, because a reused row may have been hidden
                // earlier.
                if ("0".equals(infoListBean.getCreate_time())) {
                    viewHolder.layout_gongg_list_item_time.setVisibility(View.GONE);
                } else {
                    viewHolder.layout_gongg_list_item_time.setVisibility(View.VISIBLE);
                    viewHolder.layout_gongg_list_item_time.setText(AppUtils.stampToDate(infoListBean.getCreate_time()));
                }
                return convertView;
            }
        });
        gonggList.setAdapter(InfoListBeanAdapter);
        gonggList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InfoDetailsActivity.start(beanArrayList.get(position));
            }
        });
    }

    @Override
    public void GongG_listSeccuss(ArrayList<InfoListBean> beanArrayList, String refresh) {
        // A null or empty page goes through the failure path, which stops the spinner and, for
        // load-more, rolls page back. With ifonLoadMore false, further load-more attempts only
        // show the bottom message until a refresh.
        if (beanArrayList == null || beanArrayList.size() == 0) {
            GongG_listFail("暂无数据更多公告", refresh);
            ifonLoadMore = false;
            return;
        }
        // With pageSize 50, a full page of 50 keeps load-more on, while 37 items mark this as the
        // last page.
        if (beanArrayList.size() < pageSize) {
            ifonLoadMore = false;
        } else {
            ifonLoadMore = true;
        }
        if ("1".equals(refresh)) {
            gonggListRefreshLayout.finishRefresh();
            // Refresh replaces the list outright, then falls through to inidata, which builds a
            // new adapter over it.
            this.beanArrayList = beanArrayList;
        } else if ("2".equals(refresh)) {
            gonggListRefreshLayout.finishLoadMore();
            // A load-more that arrives before any list exists, for example after a failed first
            // refresh, takes its page as the whole list and builds the adapter below.
            if (this.beanArrayList == null) {
                this.beanArrayList = beanArrayList;
            } else {
                this.beanArrayList.addAll(beanArrayList);
                if (InfoListBeanAdapter != null) {
                    InfoListBeanAdapter.notifyDataSetChanged();
                    // Returning here skips inidata, so the existing adapter is kept rather than
                    // replaced.
                    return;
                }
            }
        }
        inidata();
    }

    @Override
    public void GongG_listFail(String msg, String refresh) {
        if ("1".equals(refresh)) {
            gonggListRefreshLayout.finishRefresh();
        } else if ("2".equals(refresh)) {
            // Undoes the increment made in onLoadMore, so page again names the last page that
            // loaded.
            page = page - 1;
            gonggListRefreshLayout.finishLoadMore();
        }
        showMessage(msg);
    }

    @Override
    public Context getcontext() {
        return getApplicationContext();
    }

    private class ViewHolder {
        private TextView layout_gongg_list_item_title;
        private TextView layout_gongg_list_item_time;
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        // Tapping the title's left view closes the screen.
        finish();
    }
}
