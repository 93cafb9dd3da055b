/*
 * Shows the user's order list with a status filter, pull-to-refresh and paging, and lets each row
 * cancel, delete, pay for or show the tracking number of its order. The refresh layout drives
 * loading: a refresh resets page to "1" and asks GetListPresenter for the list with tag "1", and a
 * load-more asks for the next page with tag "2". The presenter answers through GetListSeccuss or
 * GetListFail, which read the tag to choose between rebuilding the adapter and appending to it.
 * Cancel and delete go through ActionPresenter, whose success callback stops the loading indicator
 * and refreshes again.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.DDModel;
import renvodor.com.ui.presenter.ActionPresenter;
import renvodor.com.ui.presenter.GetListPresenter;
import renvodor.com.ui.view.ActionView;
import renvodor.com.ui.view.GetListView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.MyDialog;

public class Shop499_ddActivity extends MyBaseActivity implements GetListView, ActionView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.dingd499_list)
    ListView dingd499List;
    @BindView(R.id.dingd499_refresh_layout)
    SmartRefreshLayout dingd499RefreshLayout;
    /**
     * Result of the latest refresh, null until the first one arrives; a refresh replaces it, while
     * load-more only adds to its list.
     */
    DDModel ddModel;
    GetListPresenter listPresenter;
    ActionPresenter actionPresenter;
    /**
     * Last page loaded, kept as a string: "1" after each refresh and raised by one only after a
     * load-more succeeds.
     */
    String page = "1";
    /**
     * Status filter sent with every list request, changed only by the radio group.
     */
    String type = "all";
    @BindView(R.id.dingd499_rg)
    RadioGroup dingd499Rg;
    /**
     * Rebuilt by each refresh that returns rows; load-more notifies this instance.
     */
    MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_499dingd);
        // Binding must come before inidata and iniView, which set listeners on the bound views.
        ButterKnife.bind(this);
        // Presenters exist before any listener is registered, since the refresh callbacks call
        // listPresenter.
        inidata();
        iniView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes each time the screen becomes visible, including the first start and each
        // return from the payment or detail screen, so order statuses stay current; autoRefresh
        // leads to onRefresh below.
        dingd499RefreshLayout.autoRefresh();
    }

    private void inidata() {
        listPresenter = new GetListPresenter(this);
        actionPresenter = new ActionPresenter(this);
    }

    private void iniView() {
        titleHead.setText("订单列表");
        dingd499Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each button sets the filter and triggers a refresh, which resets page to "1", so
                // paging restarts under the new filter; an unlisted id leaves type and the list
                // unchanged.
                switch (i) {
                    case R.id.dingd499_all:
                        type = "all";
                        dingd499RefreshLayout.autoRefresh();
                        break;
                    case R.id.dingd499_dfk:
                        type = "waitPay";
                        dingd499RefreshLayout.autoRefresh();
                        break;
                    case R.id.dingd499_dfh:
                        type = "waitShipping";
                        dingd499RefreshLayout.autoRefresh();
                        break;
                    case R.id.dingd499_dsh:
                        type = "waitSign";
                        dingd499RefreshLayout.autoRefresh();
                        break;
                    case R.id.dingd499_ywc:
                        type = "sign";
                        dingd499RefreshLayout.autoRefresh();
                        break;
                }
            }
        });
        dingd499RefreshLayout.setEnableRefresh(true);
        // Load-more also fires when the list is scrolled to its end, not only on a pull.
        dingd499RefreshLayout.setEnableAutoLoadMore(true);
        dingd499RefreshLayout.setFooterMaxDragRate(1);
        dingd499RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging stops when the current page and the page count string from ddModel are
                // equal. The comparison is textual, so both must be formatted the same way, e.g.
                // "3" and "3".
                if (ddModel == null) {
                    // No refresh has answered yet, so there is no page count to page against; the
                    // footer closes without a request.
                    dingd499RefreshLayout.finishLoadMore();
                } else if (page.equals(ddModel.getPage_count())) {
                    dingd499RefreshLayout.finishLoadMore();
                    showMessage("已经加载到最底部");
                } else {
                    // The page is advanced only when the load-more succeeds, so a failed one is
                    // requested again.
                    // Tag "2" routes the result to the append branch of GetListSeccuss.
                    listPresenter.GetList(String.valueOf(Integer.parseInt(page) + 1), type, "2");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: with page at "3", a refresh requests page "1" and the next load-more
                // asks for "2".
                page = "1";
                listPresenter.GetList(page, type, "1");
            }
        });
    }

    /**
     * A new adapter is built over the given list on every refresh; load-more appends to that list
     * and notifies it. Click handlers read from this list by position.
     */
    private void iniAdapter(final ArrayList<DDModel.DDModel_item> ddModel_items) {
        // The DealItem callback builds each row from its position and a possibly recycled
        // convertView.
        adapter = new MyBaseAdapter(this, ddModel_items, new DealItem() {
            @Override
            public View DealItem(BaseAdapter baseAdapter, Context context, final int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                // A recycled row reuses the ViewHolder kept in its tag; a new row is inflated and
                // tagged so later reuse skips the lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_dingd499_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Captured per bind, so the pay and tracking handlers use the item this row showed
                // when it was bound.
                final DDModel.DDModel_item model_item = ddModel_items.get(position);
                viewHolder.dingd499ItemDdh.setText("订单号: " + model_item.getOrder_sn());
                viewHolder.dingd499ItemZt.setText(model_item.getOstatus());
                // Image URL is the host path followed by the first goods' picture path, drawn with
                // 6dp corners converted to pixels.
                ImageLoader.loadRoundImage(viewHolder.dingd499ItemImg, model_item.getHost_path() + model_item.getGoodsList().get(0).getPic(), DradetixUtils.dip2px(Shop499_ddActivity.this, 6));
                viewHolder.dingd499ItemName.setText(model_item.getGoodsList().get(0).getGoods_name());
                viewHolder.dingd499ItemJs.setText("共" + model_item.getGoodsNum() + "件商品");
                viewHolder.dingd499ItemJg.setText("实付款 ￥" + model_item.getOrder_amount());

                // Each button is hidden only when its flag is exactly "0"; any other value,
                // including null, shows it. Both branches set visibility because a recycled row
                // keeps the previous row's state. Example: isCancel "1" and isPay "0" show cancel
                // and hide pay.
                if ("0".equals(model_item.getIsCancel())) viewHolder.dingd499ItemQxdd.setVisibility(View.GONE);
                else viewHolder.dingd499ItemQxdd.setVisibility(View.VISIBLE);
                if ("0".equals(model_item.getIsPay())) viewHolder.dingd499ItemQjs.setVisibility(View.GONE);
                else viewHolder.dingd499ItemQjs.setVisibility(View.VISIBLE);
                if ("0".equals(model_item.getIsSign())) viewHolder.dingd499ItemCkwl.setVisibility(View.GONE);
                else viewHolder.dingd499ItemCkwl.setVisibility(View.VISIBLE);
                if ("0".equals(model_item.getIsDelete())) viewHolder.dingd499ItemSc.setVisibility(View.GONE);
                else viewHolder.dingd499ItemSc.setVisibility(View.VISIBLE);

                // Listeners are set again on every bind, replacing those left from the row's
                // earlier item.
                viewHolder.dingd499ItemQxdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MyDialog dialog = initDialog(Shop499_ddActivity.this, true, "是否确定取消订单", "确认取消", R.color.colorPrimaryD, "放弃取消", R.color.black);
                        dialog.setOnClickBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onOKClick() {
                                // The loading indicator started here is stopped by ActionSeccuss
                                // or ActionFail; the order id is read by position when the user
                                // confirms.
                                Startloading(Shop499_ddActivity.this);
                                actionPresenter.Action(ddModel_items.get(position).getOrder_id(), "cancel");
                                dialog.dismiss();
                            }

                            @Override
                            public void onNOClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });

                viewHolder.dingd499ItemQjs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment screen receives the order id and the goods amount under
                        // these two keys.
                        final Intent intent = new Intent(Shop499_ddActivity.this, Shop499WXPayActivity.class);
                        intent.putExtra("Order_id", model_item.getOrder_id());
                        intent.putExtra("Shop_ZJ", model_item.getGoods_amount());
                        startActivity(intent);
                    }
                });

                viewHolder.dingd499ItemCkwl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows the shipping name and tracking number as "name:
                        // number"; confirming copies only the number.
                        final MyDialog dialog = initDialog(Shop499_ddActivity.this, true, model_item.getShipping_name() + ": " + model_item.getInvoice_no(), "复制", R.color.colorPrimaryD, "取消", R.color.black);
                        dialog.setTitle("物流单号");
                        dialog.setOnClickBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onOKClick() {
                                DradetixUtils.copyToClipBoard(model_item.getInvoice_no());
                                DradetixUtils.toast("复制成功");
                                dialog.dismiss();
                            }

                            @Override
                            public void onNOClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });

                viewHolder.dingd499ItemSc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MyDialog dialog = initDialog(Shop499_ddActivity.this, true, "是否确定删除订单", "确认删除", R.color.colorPrimaryD, "放弃删除", R.color.black);
                        dialog.setOnClickBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onOKClick() {
                                // Same flow as cancel, with the action "del".
                                Startloading(Shop499_ddActivity.this);
                                actionPresenter.Action(ddModel_items.get(position).getOrder_id(), "del");
                                dialog.dismiss();
                            }

                            @Override
                            public void onNOClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
                return convertView;
            }
        });
        // The item click listener is set again on each refresh so it reads the new list; the item
        // is cast to Serializable for the extra, so DDModel_item must implement it or the cast
        // throws.
        dingd499List.setAdapter(adapter);
        dingd499List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Shop499_ddActivity.this, Shop499_dd_detailsActivity.class);
                intent.putExtra("DDModel_item", (Serializable) ddModel_items.get(i));
                startActivity(intent);
            }
        });

    }

    // tag "1" marks a refresh, "2" a load-more request
    @Override
    public void GetListSeccuss(DDModel res, String tag) {
        // A null result counts as a failure for either tag.
        if (res != null) {
            if ("1".equals(tag)) {
                // Replaced even when the list is empty, so a later load-more compares against this
                // result's page count.
                ddModel = res;
                dingd499RefreshLayout.finishRefresh();
                if (ddModel.getList() == null || ddModel.getList().size() == 0) {
                    // An empty list goes through GetListFail with the exact message that makes it
                    // hide the list.
                    GetListFail("暂无数据", tag);
                } else {
                    // Shown again in case an earlier empty result hid it.
                    dingd499List.setVisibility(View.VISIBLE);
                    iniAdapter(ddModel.getList());
                }
            } else {
                // Load-more appends the new page into the existing list and notifies the adapter.
                // ddModel keeps the page and page count of the last refresh.
                dingd499RefreshLayout.finishLoadMore();
                // Example: page "2" plus a successful load-more gives "3"; if the page count is
                // "3", the next load-more stops with the bottom message.
                page = String.valueOf(Integer.parseInt(page) + 1);
                // Appends into ddModel's list, the same list the adapter was built on, so
                // notifying shows the new rows; a null list still advances the page.
                if (res.getList() != null) ddModel.getList().addAll(res.getList());
                adapter.notifyDataSetChanged();
            }
        } else GetListFail("获取数据失败!", tag);

    }

    @Override
    public void GetListFail(String error, String tag) {
        // Tag "1" closes the refresh header and any other tag closes the load-more footer. Only
        // the exact "暂无数据" message hides the list, so other errors leave rows loaded earlier on
        // screen.
        if ("1".equals(tag)) {
            dingd499RefreshLayout.finishRefresh();
            if ("暂无数据".equals(error))
                dingd499List.setVisibility(View.GONE);
        } else dingd499RefreshLayout.finishLoadMore();
        showMessage(error);
    }

    @Override
    public Context getcontext() {
        // Gives the application context rather than the activity.
        return getApplicationContext();
    }

    @Override
    public void ActionSeccuss(String res) {
        // Stops the loading indicator started in the confirm handler before showing the server's
        // message.
        Stoploading();
        showMessage(res);
        // Triggers a fresh refresh from page 1 after a cancel or delete.
        dingd499RefreshLayout.autoRefresh();
    }

    @Override
    public void ActionFail(String error) {
        // On failure no refresh follows, so rows keep their current state and buttons.
        Stoploading();
        showMessage(error);
    }

    /**
     * Holds one order row's views; its constructor binds them from the row view, so every id it
     * names must exist in layout_dingd499_item.
     */
    static class ViewHolder {
        @BindView(R.id.dingd499_item_ddh)
        TextView dingd499ItemDdh;
        @BindView(R.id.dingd499_item_zt)
        TextView dingd499ItemZt;
        @BindView(R.id.dingd499_item_sc)
        ImageView dingd499ItemSc;
        @BindView(R.id.dingd499_item_img)
        ImageView dingd499ItemImg;
        @BindView(R.id.dingd499_item_name)
        TextView dingd499ItemName;
        @BindView(R.id.dingd499_item_js)
        TextView dingd499ItemJs;
        @BindView(R.id.dingd499_item_jg)
        TextView dingd499ItemJg;
        @BindView(R.id.dingd499_item_qxdd)
        TextView dingd499ItemQxdd;
        @BindView(R.id.dingd499_item_ckwl)
        TextView dingd499ItemCkwl;
        @BindView(R.id.dingd499_item_qjs)
        TextView dingd499ItemQjs;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        // Closes the screen when the title bar's left view is clicked.
        finish();
    }
}
