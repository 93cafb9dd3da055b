/*
 * Shows a paged account-change log for either balance or support fund, picked from the intent
 * action, with a radio group that filters by all, income or outlay. A pull to refresh resets page
 * to 1 and asks the presenter with load type "1", and a load-more raises page and asks with "2".
 * The presenter answers through GetAccountLogSeccuss or GetAccountLogFail, passing the same load
 * type back. A "1" answer replaces the held model and rebuilds the adapter, and a "2" answer
 * appends rows to it. The totals at the top are written only while their text views are still
 * empty.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.AccountLogModel;
import renvodor.com.ui.presenter.GetAccountLogPresenter;
import renvodor.com.ui.view.GetAccountLogView;
import renvodor.com.utils.StringUtils;

public class Shop499_YemxActivity extends MyBaseActivity implements GetAccountLogView {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.shop499_yemx_rg)
    RadioGroup shop499YemxRg;
    @BindView(R.id.shop499_yemx_list)
    ListView shop499YemxList;
    @BindView(R.id.shop499_yemx_refresh_layout)
    SmartRefreshLayout shop499YemxRefreshLayout;
    @BindView(R.id.shop499_yemx_sr_num)
    TextView shop499YemxSrNum;
    @BindView(R.id.shop499_yemx_zc_num)
    TextView shop499YemxZcNum;

    /**
     * Holds the accumulated list; the adapter is built over this model's list, so pages are merged
     * by appending to it.
     */
    AccountLogModel accountLogModel;
    /**
     * The most recent page's response, which onLoadMore uses to compare page against page_count.
     */
    AccountLogModel lastPageModel;
    GetAccountLogPresenter accountLogPresenter;
    /**
     * Current page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    int page = 1;
    /**
     * Set to "balance" or "fund" from the action; it stays null when the action matches neither.
     */
    String pageType;
    String Action;
    String type = "all";//全部all 收入income 支出outlay
    MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop499_yemx);
        ButterKnife.bind(this);
        // The action string is both the title text and the switch that selects pageType here and
        // the amount field in each row.
        Action = getIntent().getAction();
        accountLogPresenter = new GetAccountLogPresenter(this);
        if ("余额明细".equals(Action))
            pageType = "balance";
        else if ("扶持基金明细".equals(Action))
            pageType = "fund";
        iniView();
        // The refresh listener is set in iniView, so it must run before autoRefresh starts the
        // first load.
        inidata();
    }

    private void inidata() {
        shop499YemxRefreshLayout.autoRefresh();
    }

    private void iniView() {
        titleHead.setText(Action);
        shop499YemxRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.shop499_yemx_all:
                        type = "all";
                        shop499YemxRefreshLayout.autoRefresh();
                        break;
                    case R.id.shop499_yemx_sr:
                        type = "income";
                        shop499YemxRefreshLayout.autoRefresh();
                        break;
                    case R.id.shop499_yemx_zc:
                        type = "outlay";
                        shop499YemxRefreshLayout.autoRefresh();
                        break;
                }
            }
        });

        shop499YemxRefreshLayout.setEnableRefresh(true);
        shop499YemxRefreshLayout.setEnableAutoLoadMore(true);
        shop499YemxRefreshLayout.setFooterMaxDragRate(1.0f);
        shop499YemxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page loaded yet, there is nothing to continue from, so the load-more
                // indicator is simply closed.
                if (lastPageModel == null) {
                    shop499YemxRefreshLayout.finishLoadMore();
                } else if (lastPageModel.getPage().equals(lastPageModel.getPage_count())) {
                    shop499YemxRefreshLayout.finishLoadMore();
                    showMessage("已经加载到最底部");
                } else {
                    // For example, page 2 becomes 3 before the request, and a failure with load
                    // type "2" sets it back to 2.
                    page = page + 1;
                    accountLogPresenter.GetBalanceInfo(page, pageType, type, "2");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load type "1" tells the success callback to replace the list rather than append
                // to it.
                accountLogPresenter.GetBalanceInfo(page, pageType, type, "1");
            }
        });

    }

    private void iniAdapter() {
        // A new adapter is created on every successful refresh, bound to the current
        // accountLogModel's list, which the row code below also reads by position.
        adapter = new MyBaseAdapter(this, accountLogModel.getList(), new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A row is inflated and given a holder only when no recycled view is offered;
                // reused rows recover their holder from the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop499_yemx_list_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                AccountLogModel.ListModel listModel = accountLogModel.getList().get(position);
                holder.shop499YemxListItemName.setText(listModel.getChange_desc());
                holder.shop499YemxListItemTime.setText(listModel.getChange_time());
                // The source-member line is shown only for a non-empty from_uid other than "0";
                // otherwise the view is removed from layout.
                if (!StringUtils.isEmpty(listModel.getFrom_uid()) && !"0".equals(listModel.getFrom_uid())) {
                    holder.shop499YemxListItemHy.setVisibility(View.VISIBLE);
                    holder.shop499YemxListItemHy.setText("来源会员: " + listModel.getFrom_uid());
                } else {
                    holder.shop499YemxListItemHy.setVisibility(View.GONE);
                }
                // Balance screens show balance_money and fund screens show suppfund. A value with
                // "-" is shown as-is in red, and any other value gets a "+" in the primary colour;
                // for example "5.00" becomes "+5.00".
                if ("余额明细".equals(Action)) {
                    if (listModel.getBalance_money().contains("-")) {
                        holder.shop499YemxListItemNum.setText(listModel.getBalance_money());
                        holder.shop499YemxListItemNum.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        holder.shop499YemxListItemNum.setText("+" + listModel.getBalance_money());
                        holder.shop499YemxListItemNum.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                    }

                } else if ("扶持基金明细".equals(Action)) {
                    if (listModel.getSuppfund().contains("-")) {
                        holder.shop499YemxListItemNum.setText(listModel.getSuppfund());
                        holder.shop499YemxListItemNum.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        holder.shop499YemxListItemNum.setText("+" + listModel.getSuppfund());
                        holder.shop499YemxListItemNum.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                    }
                }
                return convertView;

            }
        });
        shop499YemxList.setAdapter(adapter);

    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void GetAccountLogSeccuss(AccountLogModel accountLogModel, String loadType) {
        if (accountLogModel != null) {

            // Totals are filled only while empty, so the first successful response sets them and
            // later pages or filter changes leave them as they are.
            if (StringUtils.isEmpty(shop499YemxSrNum.getText().toString())) {
                shop499YemxSrNum.setText(accountLogModel.getIncome());
            }
            if (StringUtils.isEmpty(shop499YemxZcNum.getText().toString())) {
                // An outlay of "-0" is shown as "0".
                if ("-0".equals(accountLogModel.getOutlay()))
                    shop499YemxZcNum.setText("0");//支出-0

                else
                    shop499YemxZcNum.setText(accountLogModel.getOutlay());
            }


            // On a refresh, the response becomes both the held model and the last page, and an
            // empty or missing list is routed to the failure path as a no-data case.
            if ("1".equals(loadType)) {
                this.accountLogModel = accountLogModel;
                lastPageModel = accountLogModel;
                shop499YemxRefreshLayout.finishRefresh();
                if (this.accountLogModel.getList() != null && this.accountLogModel.getList().size() != 0) {
                    shop499YemxList.setVisibility(View.VISIBLE);
                    iniAdapter();
                } else {
                    GetAccountLogFail("暂无数据", loadType);
                }
            } else {
                shop499YemxRefreshLayout.finishLoadMore();
                // Appended pages are merged into the held list, then the adapter is notified of
                // it.
                lastPageModel = accountLogModel;
                this.accountLogModel.getList().addAll(accountLogModel.getList());
                // The adapter stays null until a refresh has returned rows, so in that case one is
                // built over the merged list instead of being notified.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    iniAdapter();
                }
            }
        } else {
            // A null model is treated as a failure with the same load type, so the matching
            // indicator is closed.
            GetAccountLogFail("获取数据失败!", loadType);
        }
    }

    @Override
    public void GetAccountLogFail(String error, String loadType) {
        // A failed refresh hides the list only for the no-data message, so other errors keep the
        // rows already shown. A failed load-more rolls page back by one.
        if ("1".equals(loadType)) {
            shop499YemxRefreshLayout.finishRefresh();
            if ("暂无数据".equals(error)) {
                shop499YemxList.setVisibility(View.GONE);
            }
        } else {
            shop499YemxRefreshLayout.finishLoadMore();
            page = page - 1;
        }
        showMessage(error);
    }

    @Override
    public Context getcontext() {
        // The presenter is given the application context, not this activity.
        return getApplicationContext();
    }

    /**
     * The row fields are filled by ButterKnife.bind(this, view) on the inflated row, using the
     * ViewHolder binding class.
     */
    class ViewHolder {
        @BindView(R.id.shop499_yemx_list_item_name)
        TextView shop499YemxListItemName;
        @BindView(R.id.shop499_yemx_list_item_time)
        TextView shop499YemxListItemTime;
        @BindView(R.id.shop499_yemx_list_item_hy)
        TextView shop499YemxListItemHy;
        @BindView(R.id.shop499_yemx_list_item_num)
        TextView shop499YemxListItemNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
