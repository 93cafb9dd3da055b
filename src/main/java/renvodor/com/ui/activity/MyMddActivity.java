/*
 * Shows the user's MDD balance (available and frozen amounts) and a paged list of MDD records,
 * filtered by a radio group into all, increases or decreases. Every refresh or load-more asks
 * MyMddPresenter.GetMyMdd for one page, passing the filter type and a load type of "1" for refresh
 * or "2" for load-more. The callbacks MyMddSeccuss and MyMddFail branch on that load type. Results
 * live in the shared mddModel field, which the list rows read directly. A refresh drops the
 * adapter so that inidata builds a new one, while a load-more appends to the existing list.
 * onStart triggers a refresh each time the screen becomes visible.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import renvodor.dradetix.baseproject.utils.span.SpannableTextUtils;
import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.MddList_Model;
import renvodor.com.ui.model.MddModel;
import renvodor.com.ui.presenter.MyMddPresenter;
import renvodor.com.ui.view.MyMddView;

public class MyMddActivity extends MyBaseActivity implements MyMddView {

    @BindView(R.id.title_head)
    TextView             titleHead;
    @BindView(R.id.my_mdd_kyzz)
    TextView             myMddKyzz;
    @BindView(R.id.my_mdd_sczz)
    TextView             myMddSczz;
    @BindView(R.id.my_mdd_rg)
    RadioGroup           myMddRg;
    @BindView(R.id.my_mdd_list)
    ListView             myMddList;
    @BindView(R.id.my_mdd_refresh_layout)
    SmartRefreshLayout   myMddRefreshLayout;
    @BindView(R.id.title_right)
    TextView             titleRight;
    @BindView(R.id.no_data_ll)
    LinearLayout         noDataLl;
    private MyMddPresenter    myMddPresenter;
    /**
     * Holds the number of the last requested page, starting at 1. A refresh resets it, a load-more
     * advances it before the request, and a failed load-more steps it back.
     */
    int                       page     = 1;
    /**
     * This page size is sent with every request and is also multiplied by page to decide whether
     * more records remain.
     */
    int                       limit    = 50;
    /**
     * The filter sent to the presenter: -1 for all, 1 for increases, 2 for decreases. The radio
     * group sets it.
     */
    int                       type     = -1;
    /**
     * Holds the latest refresh response. A load-more appends its records to this object's list
     * instead of replacing it, so the list holds every record loaded since the last refresh.
     */
    MddModel                  mddModel;
    /**
     * Stays null until the first non-empty load, and is reset to null on each refresh so that a
     * new adapter is built over the new list.
     */
    MyBaseAdapter             myBaseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_mdd);
        ButterKnife.bind(this);
        myMddPresenter = new MyMddPresenter(this);
        iniView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling autoRefresh here reloads the balance and the list whenever the screen becomes
        // visible again.
        myMddRefreshLayout.autoRefresh();
    }

    private void iniView() {
        titleRight.setText("兑换");
        myMddRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the filter goes through autoRefresh, whose onRefresh resets page to 1
                // and sends the new type.
                switch (checkedId){
                    case R.id.my_mdd_all://全部
                        type = -1;
                        myMddRefreshLayout.autoRefresh();
                        break;
                    case R.id.my_mdd_add://增加
                        type = 1;
                        myMddRefreshLayout.autoRefresh();
                        break;
                    case R.id.my_mdd_reduce://减少
                        type = 2;
                        myMddRefreshLayout.autoRefresh();
                        break;
                }
            }
        });

        myMddRefreshLayout.setEnableRefresh(true);
        myMddRefreshLayout.setEnableAutoLoadMore(true);
        myMddRefreshLayout.setFooterMaxDragRate(1.0f);
        myMddRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading stops once the total count minus the records already requested goes
                // negative. Example with count 120 and limit 50: after page 1 the check gives 70,
                // after page 2 it gives 20 so page 3 is requested, and after page 3 it gives -30
                // so loading stops. With a count of exactly 100, page 2 gives 0, which is not
                // negative, so one more page is still requested.
                if (Integer.valueOf(mddModel.getCount())-page*limit<0){
                    myMddRefreshLayout.finishLoadMore();
                    showMessage("已经加载到最底部");
                }else {
                    // page is advanced before the request. If this load fails, MyMddFail steps it
                    // back so the next attempt asks for the same page.
                    page += 1;
                    myMddPresenter.GetMyMdd(page,limit,type,"2");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restores the list and hides the no-data view, in case an earlier empty or failed
                // load swapped them.
                noDataLl.setVisibility(View.GONE);
                myMddRefreshLayout.setVisibility(View.VISIBLE);
                page = 1;
                myMddPresenter.GetMyMdd(page,limit,type,"1");
            }
        });
    }

    /**
     * Runs after every successful load. A refresh builds a new adapter, a load-more refreshes the
     * existing one over the whole accumulated list.
     */
    private void inidata() {

        myMddKyzz.setText(mddModel.getData().getNum());
        myMddSczz.setText(mddModel.getData().getFrozen_num());
        // A missing or empty list swaps in the no-data view. Otherwise a new adapter is built when
        // none exists (first load, or just after a refresh), or the existing adapter is told the
        // shared list has grown.
        if (mddModel.getList()==null||mddModel.getList().size()==0){
            noDataLl.setVisibility(View.VISIBLE);
            myMddRefreshLayout.setVisibility(View.GONE);
        }else if (myBaseAdapter == null) {
            iniAdapter();
        }else {
            myBaseAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Holds a row's text views in the row's tag, so recycled rows skip the findViewById calls.
     */
    private class ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_number;
    }

    private void iniAdapter() {
        // The adapter receives mddModel's list, and the rows also read mddModel.getList() when
        // drawn. Load-more appends into that same list, so notifyDataSetChanged is enough; a
        // refresh replaces mddModel and needs a new adapter.
        myBaseAdapter = new MyBaseAdapter(MyMddActivity.this, mddModel.getList(), new DealItem() {
                @Override
                public View DealItem(BaseAdapter base, Context context, int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.layout_my_mdd_item, null);
                        viewHolder = new ViewHolder();
                        viewHolder.tv_title = (TextView) convertView.findViewById(R.id.mdd_title);
                        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.mdd_time);
                        viewHolder.tv_number = (TextView) convertView.findViewById(R.id.mdd_number);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    MddList_Model tzcl_model = mddModel.getList().get(position);
                    viewHolder.tv_title.setText(tzcl_model.getContent());
                    viewHolder.tv_time.setText(tzcl_model.getCreate_time());
                    // The sign picks the prefix and the colour. The colour span starts at 0 and
                    // ends at the number's length plus 1. For number "25" the text is "+25MDD" and
                    // the span ends at 3, covering the sign and the digits but not the MDD suffix.
                    if ("+".equals(tzcl_model.getSign())) {
                        String text = "+" + tzcl_model.getNumber() + "MDD";
                        SpannableString ss = SpannableTextUtils.getColorfulString(new SpannableString(text), 0, tzcl_model.getNumber().length() + 1, getResources().getColor(R.color.colorPrimaryD));
                        viewHolder.tv_number.setText(ss);
                    } else if ("-".equals(tzcl_model.getSign())) {
                        String text = "-" + tzcl_model.getNumber() + "MDD";
                        SpannableString ss = SpannableTextUtils.getColorfulString(new SpannableString(text), 0, tzcl_model.getNumber().length() + 1, getResources().getColor(R.color.red));
                        viewHolder.tv_number.setText(ss);
                    }
                    return convertView;
                }
        });
        myMddList.setAdapter(myBaseAdapter);
    }

    @OnClick({R.id.title_left, R.id.refresh, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.refresh:
                myMddRefreshLayout.autoRefresh();
                break;
            case R.id.title_right:
                // The exchange screen opens only after a load has filled mddModel. The available
                // balance string is passed as the Intent's action.
                if (mddModel!=null){
                    Intent intent = new Intent(MyMddActivity.this, Mdd_dhActivity.class);
                    intent.setAction(mddModel.getData().num);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void MyMddSeccuss(MddModel mddModel, String loadType) {
        // On refresh, the new response replaces mddModel and the adapter is discarded. On
        // load-more, only the count is updated and the new records are appended to the existing
        // list, so a successful refresh must have come first.
        if ("1".equals(loadType)){
            myMddRefreshLayout.finishRefresh();
            this. mddModel = mddModel;
            myBaseAdapter = null;
        }else if ("2".equals(loadType)){
            myMddRefreshLayout.finishLoadMore();
            this.mddModel.setCount(mddModel.getCount());
            this. mddModel.getList().addAll(mddModel.getList());
        }
        inidata();
    }

    @Override
    public void MyMddFail(String message,String loadType) {
        // A failed refresh leaves the previous data in mddModel. A failed load-more rolls page
        // back by one.
        if ("1".equals(loadType)){
            myMddRefreshLayout.finishRefresh();
        }else   if ("2".equals(loadType)){
            myMddRefreshLayout.finishLoadMore();
            page -= 1;
        }
        // A failure other than a load-more hides the list and shows the no-data view.
        if (!"2".equals(loadType)){
            noDataLl.setVisibility(View.VISIBLE);
            myMddRefreshLayout.setVisibility(View.GONE);
        }
        showMessage(message);
    }

    @Override
    public Context getcontext() {
        // Returns the application context rather than the activity, so callers get a context that
        // is not tied to this screen's lifecycle.
        return getApplicationContext();
    }

}
