/*
 * Shows nearby shops in a paged, pull-to-refresh list, either for one category or for a typed
 * search, and keeps a history of search terms. The intent's action string picks the mode. A
 * category name maps to a numeric type code and refreshes at once, while the search action shows
 * the search box and history chips and waits for a term. Every request goes through FjsjPresenter
 * with the intent's location, the page and a status tag of "1" for refresh or "2" for load-more.
 * The answer comes back through FjsjSeccuss or FjsjFail, which use that tag to replace or extend
 * the shared list and page; search history lives in SPUtils under "search_json", read by inidata
 * and written by AddsearchJL.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.FjsjModel;
import renvodor.com.ui.model.SJModel;
import renvodor.com.ui.presenter.FjsjPresenter;
import renvodor.com.ui.view.FjsjView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.MapUtil;
import renvodor.com.view.FlowLayout;

public class Fjsj_ListActivity extends MyBaseActivity implements FjsjView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.fjsj_list_data)
    ListView fjsjListData;
    @BindView(R.id.fjsj_list_refresh_layout)
    SmartRefreshLayout fjsjListRefreshLayout;
    @BindView(R.id.fjsj_search_ll)
    LinearLayout fjsjSearchLl;
    @BindView(R.id.fjsj_search_lsjl)
    FlowLayout fjsjSearchLsjl;
    @BindView(R.id.fjsj_search_et)
    EditText fjsjSearchEt;
    /**
     * Null until the first successful response; rebuilt on every refresh.
     */
    MyBaseAdapter myBaseAdapter;


    /**
     * Intent action, used both as the title text and to choose between search and category mode.
     */
    String Action;

    /**
     * Results shown so far: a refresh replaces it and a load-more adds the new rows to its list,
     * so its list size is what onLoadMore compares against page * pageSize.
     */
    FjsjModel fjsjModel;

    FjsjPresenter fjsjPresenter;
    /**
     * Taken from the intent extra; its coordinates are the origin sent with every request and the
     * start point for navigation.
     */
    AMapLocation mapLocation;

    /**
     * Current 1-based page: onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * FjsjFail lowers it again when a load-more fails.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Stays empty in search mode and for any action that matches no category.
     */
    String type = "";

    /**
     * In-memory copy of the stored history; inidata replaces it from storage and AddsearchJL
     * reorders it before saving.
     */
    ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fjsj_list);
        ButterKnife.bind(this);
        // Action and location are read before iniView, since the refresh started there sends
        // requests that need both.
        Action = getIntent().getAction();
        mapLocation = getIntent().getParcelableExtra("AMapLocation");
        iniView();
        inidata();

    }

    private void iniView() {
        // The presenter has to exist before any refresh below can send a request.
        fjsjPresenter = new FjsjPresenter(this);
        // Search mode hides the list until a term is chosen; its own inidata call draws the
        // history chips, and onCreate then draws them again.
        if ("搜索".equals(Action)) {
            fjsjSearchLl.setVisibility(View.VISIBLE);
            fjsjSearchLsjl.setVisibility(View.VISIBLE);
            fjsjListRefreshLayout.setVisibility(View.GONE);
            inidata();
        } else {
            fjsjSearchLl.setVisibility(View.GONE);
            fjsjSearchLsjl.setVisibility(View.GONE);
            fjsjListRefreshLayout.setVisibility(View.VISIBLE);
            // Category names map to type codes 1 to 10 in this order, so for example 休闲娱乐 sends
            // type "3".
            if ("餐饮美食".equals(Action)) {
                type = "1";
            } else if ("酒店民宿".equals(Action)) {
                type = "2";
            } else if ("休闲娱乐".equals(Action)) {
                type = "3";
            } else if ("衣帽箱包".equals(Action)) {
                type = "4";
            } else if ("家居建材".equals(Action)) {
                type = "5";
            } else if ("汽车服务".equals(Action)) {
                type = "6";
            } else if ("结婚摄影".equals(Action)) {
                type = "7";
            } else if ("家纺花艺".equals(Action)) {
                type = "8";
            } else if ("美容美发".equals(Action)) {
                type = "9";
            } else if ("数码建材".equals(Action)) {
                type = "10";
            }

            // Starts the pull-down refresh, which the onRefresh callback registered below turns
            // into a page 1 request with status "1".
            fjsjListRefreshLayout.autoRefresh();

        }

        titleHead.setText(Action);
        titleRight.setVisibility(View.INVISIBLE);

        fjsjListRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        fjsjListRefreshLayout.setEnableAutoLoadMore(true);//启用自动加载更多
        // Limits how far the footer can be dragged to a rate of 1 relative to its height.
        fjsjListRefreshLayout.setFooterMaxDragRate(1);
        fjsjListRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more stops once the accumulated list holds fewer rows than the pages
                // requested so far, which means the last page came back short. For example, page 2
                // of 10 rows with 15 rows loaded shows the bottom toast.
                if (fjsjModel == null) {
                    fjsjListRefreshLayout.finishLoadMore();
                } else if (fjsjModel.getList().size() < page * pageSize) {
                    fjsjListRefreshLayout.finishLoadMore();
                    DradetixUtils.toast("已经加载到最底部");
                } else {
                    // The page is advanced before the request so the call asks for the next one;
                    // FjsjFail undoes the step if it fails.
                    page++;
                    // Search mode sends the current text of the box as the keyword, while category
                    // mode sends an empty keyword with its type code.
                    if ("搜索".equals(Action)) {
                        fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), type, fjsjSearchEt.getText().toString(), page, pageSize, "2");
                    }else {
                        fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), type,"", page, pageSize, "2");
                    }

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Any refresh hides the history chips and restarts at page 1, tagging the response
                // "1" so FjsjSeccuss replaces the list.
                fjsjSearchLsjl.setVisibility(View.GONE);
                page = 1;
                if ("搜索".equals(Action)) {
                    fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), type, fjsjSearchEt.getText().toString(), page, pageSize, "1");
                }else {
                    fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), type,"", page, pageSize, "1");
                }

            }
        });

        fjsjSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box in search mode brings the history back, rebuilt from storage so
                // terms saved since the last draw appear.
                if (s.toString().isEmpty() && "搜索".equals(Action)) {
                    fjsjSearchLsjl.setVisibility(View.VISIBLE);
                    inidata();
                }
            }
        });
    }

    /**
     * Draws one chip per stored history term, newest first, because AddsearchJL inserts each term
     * at the front.
     */
    private void inidata() {
        stringArrayList = new ArrayList<>();
        stringArrayList = (ArrayList<String>) SPUtils.getInstance().getList("search_json", String.class);
        // Old chips are removed first, so repeated calls show each term once instead of appending
        // copies.
        fjsjSearchLsjl.removeAllViews();
        if (stringArrayList.size() != 0) {
            for (int i = 0; i < stringArrayList.size(); i++) {
                TextView btn = new TextView(this);
                btn.setBackground(getResources().getDrawable(R.drawable.shape_light_gray_round5dp));
                btn.setTextColor(getResources().getColor(R.color.black));
                btn.setTextSize(12);
                btn.setGravity(Gravity.CENTER);
                // Padding and margins are raw pixel values, while the text size of 12 is in scaled
                // pixels.
                btn.setPadding(30, 10, 30, 10);
                ViewGroup.MarginLayoutParams
                        margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                margin.setMargins(20, 20, 0, 0);
                btn.setText(stringArrayList.get(i));

                fjsjSearchLsjl.addView(btn, margin);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip runs the same search as the search button: the term fills
                        // the box, moves to the front of the history, and a refresh sends it.
                        fjsjSearchEt.setText(btn.getText().toString());
                        AddsearchJL(btn.getText().toString());
                        //将光标移动到文本最后位置
                        fjsjSearchEt.setSelection(btn.getText().toString().length());
                        fjsjSearchLsjl.setVisibility(View.GONE);
                        fjsjListRefreshLayout.setVisibility(View.VISIBLE);
                        fjsjListRefreshLayout.autoRefresh();
                    }
                });
            }
        }
    }


    /**
     * Builds a new adapter over the given list. Its DealItem callback fills one row per SJModel
     * and reuses inflated rows through a ViewHolder kept in the row's tag.
     */
    private void iniAdapter(ArrayList<SJModel> my_worklist) {
        myBaseAdapter = new MyBaseAdapter(this, my_worklist, new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder holder;

                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_fjsj_item, null);
                    holder = new ViewHolder();
                    holder.fjsj_name = convertView.findViewById(R.id.fjsj_name);
                    holder.fjsj_img = convertView.findViewById(R.id.fjsj_img);
                    holder.fjsj_phone = convertView.findViewById(R.id.fjsj_phone);
                    holder.fjsj_daoh = convertView.findViewById(R.id.fjsj_daoh);
                    holder.fjsj_ydbl = convertView.findViewById(R.id.fjsj_ydbl);
                    holder.fjsj_jl = convertView.findViewById(R.id.fjsj_jl);
                    holder.fjsj_lxdh = convertView.findViewById(R.id.fjsj_lxdh);
                    holder.fjsj_sjdz = convertView.findViewById(R.id.fjsj_sjdz);
                    holder.fjsj_sjms = convertView.findViewById(R.id.fjsj_sjms);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both click listeners are set again on every bind, so a reused row dials and
                // navigates to the shop now at this position, not the one it first showed.
                SJModel sjModel = my_worklist.get(position);

                holder.fjsj_name.setText(sjModel.getShop_name());

                AppUtils.Load_pictur(Fjsj_ListActivity.this, sjModel.getPic(), holder.fjsj_img);

                if (!sjModel.getBili().isEmpty()) {
                    holder.fjsj_ydbl.setText(sjModel.getBili() + "%");
                } else {
                    holder.fjsj_ydbl.setText("");
                }
                String  jl ;
                // Values under 1000 print the raw double, so 850 gives "850.0米". From 1000 up the
                // value is divided by 1000 and formatted with at most two decimals, so 2500 gives
                // "2.5千米" and 1234.5 gives "1.23千米".
                double d=Double.valueOf(sjModel.getDistance());
                if (1000>d){
                    jl=d+"米";
                }else {
                    DecimalFormat df=new DecimalFormat("#.##");
                    String s = df.format(d/1000);
                    jl=s+"千米";
                }
                holder.fjsj_jl.setText(jl);
                holder.fjsj_lxdh.setText(sjModel.getPhone());
                holder.fjsj_sjdz.setText(sjModel.getAddress());
                holder.fjsj_sjms.setText(sjModel.getDescribe());


                holder.fjsj_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DradetixUtils.openDial(Fjsj_ListActivity.this, sjModel.getPhone());
                    }
                });

                holder.fjsj_daoh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation runs from the intent's location to the shop's latitude and
                        // longitude, which arrive as strings and are parsed here.
                        MapUtil.Navigation(Fjsj_ListActivity.this, mapLocation.getLatitude(), mapLocation.getLongitude(), mapLocation.getAddress(), Double.valueOf(sjModel.getLat()), Double.valueOf(sjModel.getLng()), sjModel.getAddress());
                    }
                });

                return convertView;
            }
        });
        fjsjListData.setAdapter(myBaseAdapter);
    }

    @Override
    public void FjsjSeccuss(FjsjModel fjsjModel, String status) {
        fjsjListRefreshLayout.setVisibility(View.VISIBLE);
        if ("1".equals(status)) {
            fjsjListRefreshLayout.finishRefresh();
            this.fjsjModel = fjsjModel;
        } else if ("2".equals(status)) {
            fjsjListRefreshLayout.finishLoadMore();
            this.fjsjModel.setPage(fjsjModel.getPage());
            this.fjsjModel.getList().addAll(fjsjModel.getList());
        }


        // The toast checks the accumulated list, so it fires only when nothing at all has been
        // loaded.
        if (this.fjsjModel.getList().size() == 0) {
            DradetixUtils.toast("暂无数据");
        }
        // A refresh builds a new adapter over the new list; load-more appends to the list the
        // adapter already holds.
        if ("1".equals(status) || myBaseAdapter == null) {
            iniAdapter(this.fjsjModel.getList());
        } else {
            myBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void FjsjFail(String message, String status) {

        if ("1".equals(status)) {

            fjsjListRefreshLayout.finishRefresh();
        } else if ("2".equals(status)) {
            fjsjListRefreshLayout.finishLoadMore();
            page--;
        }
        DradetixUtils.toast(message);
    }

    @Override
    public Context getcontext() {
        // Hands the presenter the application context rather than the activity.
        return getApplicationContext();
    }

    /**
     * The back button finishes the activity. The search button acts only when the box has text: it
     * records the term and refreshes with it as the keyword.
     */
    @OnClick({R.id.title_left, R.id.fjsj_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.fjsj_search:
                if (!fjsjSearchEt.getText().toString().isEmpty()) {
                    AddsearchJL(fjsjSearchEt.getText().toString());
                    fjsjSearchLsjl.setVisibility(View.GONE);
                    fjsjListRefreshLayout.setVisibility(View.VISIBLE);
                    fjsjListRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * Caches a row's views so a reused row skips the findViewById lookups.
     */
    private class ViewHolder {
        public TextView fjsj_name, fjsj_ydbl, fjsj_jl, fjsj_lxdh, fjsj_sjdz, fjsj_sjms;
        public ImageView fjsj_img, fjsj_phone, fjsj_daoh;
    }


    /**
     * Moves the term to the front of the history and saves it, dropping any equal entry first so
     * the term appears once. If the list then holds 20 or fewer terms it is saved whole; beyond
     * that only the 10 newest are saved. For example, 21 terms shrink to 10 in storage, while the
     * in-memory list keeps all 21 until inidata reloads it.
     */
    private void AddsearchJL(String ss) {
        ArrayList<String> stringList = new ArrayList<>();
        if (stringArrayList.size() != 0) {
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (stringArrayList.get(i).equals(ss)) {
                    stringArrayList.remove(i);
                }
            }
        }
        stringArrayList.add(0, ss);
        if (stringArrayList.size() <= 20) {
            stringList.addAll(stringArrayList);
        } else {

            for (int i = 0; i < 10; i++) {
                stringList.add(stringArrayList.get(i));
            }
        }

        SPUtils.getInstance().saveList("search_json", stringList);

    }
}
