/*
 * Shows commission records filtered by one of four status keys. onCreate binds the views, creates
 * the presenter with this screen as its DividendLogView, hooks the radio group, then requests
 * records for the current type. The type field is the shared state: each radio change overwrites
 * it and sends a new request. DividendLogSeccuss builds a fresh adapter for a non-empty list,
 * whose row renderer reuses recycled rows through a ViewHolder stored in the row tag. An empty
 * result goes through DividendLogFail, which hides the list and shows the message.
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

import java.util.ArrayList;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.DividendLogModel;
import renvodor.com.ui.presenter.DividendLogPresenter;
import renvodor.com.ui.view.DividendLogView;
import renvodor.com.utils.AppUtils;

public class Shop499_YjmxActivity extends MyBaseActivity implements DividendLogView {


    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.shop499_yjmx_rg)
    RadioGroup shop499YjmxRg;
    @BindView(R.id.shop499_yjmx_list)
    ListView shop499YjmxList;
    MyBaseAdapter adapter;
    DividendLogPresenter dividendLogPresenter;
    /**
     * Status key sent with each request; starts as all records and is replaced by the radio
     * listener before every re-request.
     */
    String type = "all_balance_money";

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.layout_shop499_yjmx);
        // Binding must come before iniView, which dereferences titleHead and shop499YjmxRg.
        ButterKnife.bind(this);
        // Created before inidata so the first request has a presenter to go through.
        dividendLogPresenter = new DividendLogPresenter(this);
        iniView();
        inidata();
    }

    private void inidata() {
        // Sends whatever type currently holds, so callers must set type before calling.
        dividendLogPresenter.GetDividendLog(type);
    }

    private void iniView() {
        titleHead.setText("佣金明细");
        shop499YjmxRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these four ids change type and trigger a request; any other checked id
                // leaves type and the list unchanged.
                switch (checkedId) {
                    case R.id.shop499_yjmx_all:
                        type = "all_balance_money";
                        inidata();
                        break;
                    case R.id.shop499_yjmx_yf:
                        type = "arrival_balance_money";
                        inidata();
                        break;
                    case R.id.shop499_yjmx_df:
                        type = "wait_balance_money";
                        inidata();
                        break;
                    case R.id.shop499_yjmx_sx:
                        type = "cancel_balance_money";
                        inidata();
                        break;
                }
            }
        });
    }

    /**
     * Runs on every successful load, so each result replaces the adapter instead of updating it;
     * list is final because the row renderer reads it by position.
     */
    private void iniAdapter(final ArrayList<DividendLogModel.DividendLog_itemModel> list) {
        adapter = new MyBaseAdapter(this, list, new DealItem() {
            @Override
            public View DealItem(BaseAdapter baseAdapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Rows are inflated only when the ListView has none to recycle; the holder kept in
                // the tag spares recycled rows the eight view lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_shop499_yjmx_list_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                DividendLogModel.DividendLog_itemModel itemModel = list.get(position);
                holder.shop499YjmxName.setText(itemModel.getAward_name());
                holder.shop499YjmxTime.setText(AppUtils.stampToDate(itemModel.getAdd_time()));
                holder.shop499YjmxFysf.setText("分佣身份: " + itemModel.getRole_name());
                holder.shop499YjmxFydj.setText("分佣层级: " + itemModel.getLevel());
                holder.shop499YjmxYe.setText("余额: " + itemModel.getDividend_amount());
                holder.shop499YjmxFcjj.setText("扶持基金: " + itemModel.getDividend_repur());
                // Status is shown as received, without the label prefix the other fields get.
                holder.shop499YjmxType.setText(itemModel.getStatus());
                holder.shop499YjmxLyhy.setText("来源会员: " + itemModel.getBuy_uid());
                return convertView;
            }
        });
        shop499YjmxList.setAdapter(adapter);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void DividendLogSeccuss(DividendLogModel model) {
        // Null and empty lists both count as no data; the list is made visible again here because
        // an earlier empty result may have hidden it.
        if (model.getList() != null && model.getList().size() != 0) {
            shop499YjmxList.setVisibility(View.VISIBLE);
            iniAdapter(model.getList());
        } else {
            // Sends the empty case through the failure path with the exact no-data text that
            // DividendLogFail checks for.
            DividendLogFail("暂无数据");
        }
    }

    @Override
    public void DividendLogFail(String string) {
        // Only that exact text hides the list; any other message leaves the previous rows visible
        // while the message is shown.
        if ("暂无数据".equals(string)) {
            shop499YjmxList.setVisibility(View.GONE);
        }
        showMessage(string);
    }

    @Override
    public Context getcontext() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    /**
     * Static, so it holds no reference to the activity; one instance is created per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.shop499_yjmx_name)
        TextView shop499YjmxName;
        @BindView(R.id.shop499_yjmx_time)
        TextView shop499YjmxTime;
        @BindView(R.id.shop499_yjmx_fysf)
        TextView shop499YjmxFysf;
        @BindView(R.id.shop499_yjmx_fydj)
        TextView shop499YjmxFydj;
        @BindView(R.id.shop499_yjmx_ye)
        TextView shop499YjmxYe;
        @BindView(R.id.shop499_yjmx_fcjj)
        TextView shop499YjmxFcjj;
        @BindView(R.id.shop499_yjmx_type)
        TextView shop499YjmxType;
        @BindView(R.id.shop499_yjmx_lyhy)
        TextView shop499YjmxLyhy;

        ViewHolder(View view) {
            // Fills the eight fields from view, so the row layout must contain all of their ids.
            ButterKnife.bind(this, view);
        }

    }
}
