/*
 * Finds the device's location with the AMap client and lists nearby shops around it one page at a
 * time, with pull-to-refresh and load-more. iniDw asks for permissions and starts locating.
 * onLocationChanged stores the fix and triggers an automatic refresh, whose listener asks
 * FjsjPresenter for page 1; load-more asks for the following pages. The presenter answers through
 * FjsjSeccuss or FjsjFail, tagged "1" for refresh and "2" for load-more, and the tag decides
 * whether the list is replaced or extended. While fjsjDw shows "重新定位", category taps are refused
 * and a tap on the label retries locating.
 */
package renvodor.com.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.FjsjModel;
import renvodor.com.ui.model.SJModel;
import renvodor.com.ui.presenter.FjsjPresenter;
import renvodor.com.ui.view.FjsjView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.MapUtil;
import renvodor.com.view.MyListView;

/**
 * Description：附近商家
 */
public class FJSJActivity extends MyBaseActivity implements AMapLocationListener, FjsjView {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.fjsj_dw)
    TextView fjsjDw;
    @BindView(R.id.fjsj_search)
    TextView fjsjSearch;
    @BindView(R.id.fjsj_refresh_layout)
    SmartRefreshLayout fjsjRefreshLayout;
    @BindView(R.id.fjsj_list)
    MyListView fjsjList;

    /**
     * Rebuilt on each iniDw and destroyed in onDestroy. It stays null until permissions are
     * granted and construction succeeds.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    FjsjPresenter fjsjPresenter;

    MyBaseAdapter myBaseAdapter;
    /**
     * Last successful fix, null until the first one arrives. Refresh stops at once and category
     * taps only toast while it is null.
     */
    AMapLocation mapLocation;
    /**
     * Accumulated result: a refresh replaces it and each load-more appends to it, so its list
     * holds every item shown.
     */
    FjsjModel fjsjModel;
    /**
     * 1-based number of the last page requested. page * pageSize is how many items a run of full
     * pages would hold.
     */
    int page = 1;
    int pageSize = 10;
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fjsj);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        // The presenter must exist before the refresh listener fires, and that happens only after
        // a location arrives.
        fjsjPresenter = new FjsjPresenter(FJSJActivity.this);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.INVISIBLE);
        titleHead.setText("附近商家");

        fjsjRefreshLayout.setEnableRefresh(true);//是否允许刷新
        fjsjRefreshLayout.setEnableAutoLoadMore(true);//加载更多
        fjsjRefreshLayout.setFooterMaxDragRate(1.0f);
        fjsjRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                // With no location there is nothing to query, so the spinner is stopped at once.
                if (mapLocation == null) {
                    fjsjRefreshLayout.finishRefresh();
                    return;
                }
                // A refresh restarts at page 1 and tags the request "1", so FjsjSeccuss replaces
                // the held model.
                page = 1;
                fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), "", "", page, pageSize, "1");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                // Loading stops once the items held are fewer than the pages requested so far
                // hold, which means the last page came back short. Example: page 2 of 10 with 15
                // loaded items, so no request is sent.
                if (fjsjModel == null) {
                    fjsjRefreshLayout.finishLoadMore();
                    return;
                }
                if (fjsjModel.getList().size() < page * pageSize) {
                    fjsjRefreshLayout.finishLoadMore();
                    DradetixUtils.toast("已经加载到最底部");
                    return;
                }
                // The page advances before the request is sent. FjsjFail steps it back if the
                // request fails.
                page++;
                fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), "", "", page, pageSize, "2");
            }
        });

    }

    public void initData() {
        iniDw();


    }

    @Override
    protected void onDestroy() {
        // Stops and releases the client before the activity is torn down. It is null if locating
        // never started.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @OnClick({R.id.title_left, R.id.fjsj_dzsx, R.id.fjsj_dw, R.id.fjsj_mrmf, R.id.fjsj_qcfw, R.id.fjsj_ymxb, R.id.fjsj_jfhy, R.id.fjsj_cyms, R.id.fjsj_jjjc, R.id.fjsj_jhsy, R.id.fjsj_smjc, R.id.fjsj_search, R.id.fjsj_xxyl, R.id.fjsj_jdms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.fjsj_dzsx:// 刷新
                // This button restarts locating rather than re-querying, so a new fix drives a new
                // automatic refresh.
                iniDw();
                break;

            case R.id.fjsj_dw://重新定位
                // Acts only while the label shows the retry prompt. While it shows an address, a
                // tap does nothing.
                if ("重新定位".equals(fjsjDw.getText().toString())) {
                    iniDw();
                }
                break;

            case R.id.fjsj_mrmf://美容美发
                StartFjsjActivity("美容美发");
                break;

            case R.id.fjsj_qcfw://汽车服务
                StartFjsjActivity("汽车服务");
                break;

            case R.id.fjsj_ymxb://衣帽箱包
                StartFjsjActivity("衣帽箱包");
                break;

            case R.id.fjsj_jfhy://家纺花艺
                StartFjsjActivity("家纺花艺");
                break;

            case R.id.fjsj_cyms://餐饮美食
                StartFjsjActivity("餐饮美食");
                break;

            case R.id.fjsj_jjjc://家居建材
                StartFjsjActivity("家居建材");
                break;

            case R.id.fjsj_jhsy://结婚摄影
                StartFjsjActivity("结婚摄影");
                break;

            case R.id.fjsj_smjc://数码建材
                StartFjsjActivity("数码建材");
                break;

            case R.id.fjsj_search://搜索
                StartFjsjActivity("搜索");
                break;

            case R.id.fjsj_xxyl://休闲娱乐
                StartFjsjActivity("休闲娱乐");
                break;

            case R.id.fjsj_jdms://酒店民宿
                StartFjsjActivity("酒店民宿");
                break;
        }
    }


    /**
     * @Description : 更多详情
     */
    public void StartFjsjActivity(String action) {
        // Refused when no fix is held or the label shows the retry prompt, because the list screen
        // needs a location to search from.
        if (mapLocation == null || "重新定位".equals(fjsjDw.getText().toString())) {
            DradetixUtils.toast("请点击重新定位");
            return;
        }
        Intent intent = new Intent(FJSJActivity.this, Fjsj_ListActivity.class);
        // The category label, or "搜索" for search, is passed to Fjsj_ListActivity as the intent
        // action, together with the whole location object.
        intent.setAction(action);
        intent.putExtra("AMapLocation", mapLocation);
        startActivity(intent);
    }

    public void iniDw() {
        // Locating starts only when all five permissions are granted. The request emits a single
        // Boolean that is true only if every permission was allowed.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean granted) {
                        if (granted) {// 当所有权限都允许之后，返回true
                            // The privacy flags are set before the client is built, because the
                            // SDK checks them when the client is constructed.
                            MapsInitializer.updatePrivacyShow(FJSJActivity.this, true, true);
                            MapsInitializer.updatePrivacyAgree(FJSJActivity.this, true);
                            // Any earlier client is destroyed first, so repeated retries never
                            // leave two clients delivering fixes.
                            if (mLocationClient != null) {
                                mLocationClient.onDestroy();
                                mLocationClient = null;
                            }
                            try {
                                mLocationClient = new AMapLocationClient(FJSJActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the client cannot be built, locating stops without a message
                                // and the label keeps its previous text.
                                return;
                            }
                            //声明定位回调监听器
                            mLocationClient.setLocationListener(FJSJActivity.this);
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            mLocationOption = getDefaultOption();
                            //设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        } else {
                            DradetixUtils.toast("请打开定位相关权限,请点击重新定位");
                            fjsjDw.setText("重新定位");
                        }
                    }
                });
    }

    /**
     * Builds the option set used by iniDw. setOnceLocation is called twice and the later call with
     * true is the one that stays, so each start yields one fix. Cached locations are allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不使用gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置非单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setOnceLocation(true);  //设置单次定位
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded: its address becomes the label, and autoRefresh
            // runs the refresh listener, which sends the page-1 query. Any other code switches the
            // label to the retry prompt.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                fjsjDw.setText(amapLocation.getAddress());
                mapLocation = amapLocation;
                fjsjRefreshLayout.autoRefresh();

            } else {
                fjsjDw.setText("重新定位");
                DradetixUtils.toast("请点击重新定位");
            }
        }
    }

    /**
     * Builds an adapter over the held model's list. Load-more appends to that same list, so
     * notifyDataSetChanged alone is enough to show new pages.
     */
    private void iniAdapter(final ArrayList<SJModel> list) {

        myBaseAdapter = new MyBaseAdapter(this, list, new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_fjsj_item, null);
                    holder = new ViewHolder();
                    holder.fjsj_name = (TextView) convertView.findViewById(R.id.fjsj_name);
                    holder.fjsj_img = (ImageView) convertView.findViewById(R.id.fjsj_img);
                    holder.fjsj_phone = (ImageView) convertView.findViewById(R.id.fjsj_phone);
                    holder.fjsj_daoh = (ImageView) convertView.findViewById(R.id.fjsj_daoh);
                    holder.fjsj_ydbl = (TextView) convertView.findViewById(R.id.fjsj_ydbl);
                    holder.fjsj_jl = (TextView) convertView.findViewById(R.id.fjsj_jl);
                    holder.fjsj_lxdh = (TextView) convertView.findViewById(R.id.fjsj_lxdh);
                    holder.fjsj_sjdz = (TextView) convertView.findViewById(R.id.fjsj_sjdz);
                    holder.fjsj_sjms = (TextView) convertView.findViewById(R.id.fjsj_sjms);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                final SJModel sjModel = list.get(position);

                holder.fjsj_name.setText(sjModel.getShop_name());

               AppUtils.Load_pictur(FJSJActivity.this,sjModel.getPic(),holder.fjsj_img);

                // The bili value is shown as a percentage, so "5" becomes "5%". An empty value
                // clears the text so a recycled row does not keep the previous shop's figure.
                if (!sjModel.getBili().isEmpty()) {
                    holder.fjsj_ydbl.setText(sjModel.getBili() + "%");
                } else {
                    holder.fjsj_ydbl.setText("");
                }

                // Distances below 1000 are shown in metres as double text, so 850 gives "850.0米".
                // Larger ones are divided by 1000 and formatted to at most two decimals, so 1234.5
                // gives "1.23千米" and 2000 gives "2千米".
                double len = Double.valueOf(sjModel.getDistance());
                String length = "";
                if (1000 > len) {
                    length = len + "米";
                } else {
                    DecimalFormat df = new DecimalFormat("#.##");
                    String format = df.format(len / 1000);
                    length = format + "千米";
                }

                holder.fjsj_jl.setText(length + "");

                holder.fjsj_lxdh.setText(sjModel.getPhone());
                holder.fjsj_sjdz.setText(sjModel.getAddress());
                holder.fjsj_sjms.setText(sjModel.getDescribe());

                // Listeners are replaced on every bind, so the phone and navigation icons act on
                // the shop now at this position.
                holder.fjsj_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DradetixUtils.openDial(FJSJActivity.this, sjModel.getPhone());
                    }
                });

                holder.fjsj_daoh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Navigation runs from the stored fix and its address to the shop's lat
                        // and lng, parsed as doubles, and the shop's address.
                        MapUtil.Navigation(FJSJActivity.this, mapLocation.getLatitude(), mapLocation.getLongitude(),
                                mapLocation.getAddress(), Double.valueOf(sjModel.getLat()), Double.valueOf(sjModel.getLng()),
                                sjModel.getAddress());
                    }
                });
                return convertView;
            }
        });

        fjsjList.setAdapter(myBaseAdapter);

    }

    private class ViewHolder {
        public TextView fjsj_name, fjsj_ydbl, fjsj_jl, fjsj_lxdh, fjsj_sjdz, fjsj_sjms;
        public ImageView fjsj_img, fjsj_phone, fjsj_daoh;

    }

    @Override
    public void FjsjSeccuss(FjsjModel model, String type) {
        // A refresh replaces the held model. A load-more copies over the page number and appends
        // the new items to the held list.
        if ("1".equals(type)) {
            fjsjRefreshLayout.finishRefresh();
            fjsjModel = model;
        } else if ("2".equals(type)) {
            fjsjRefreshLayout.finishLoadMore();
            fjsjModel.setPage(model.getPage());
            fjsjModel.getList().addAll(model.getList());
        }

        // An empty result shows a toast. A refresh builds a new adapter over the new list;
        // load-more appends to the list the adapter already holds.
        if (fjsjModel.getList().size() == 0) {
            DradetixUtils.toast("暂无数据");
        }
        if ("1".equals(type) || myBaseAdapter == null) {
            iniAdapter(fjsjModel.getList());
        } else {
            myBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void FjsjFail(String message, String type) {
        // Only the spinner that matches the tag is stopped. For a failed load-more the page
        // counter is rolled back, so the next load-more asks for the same page again.
        if ("1".equals(type)) {
            fjsjRefreshLayout.finishRefresh();
        } else if ("2".equals(type)) {
            fjsjRefreshLayout.finishLoadMore();
            page--;
        }
        DradetixUtils.toast(message);
    }

    @Override
    public Context getcontext() {
        // Returns the activity itself as the presenter's context.
        return FJSJActivity.this;
    }
}
