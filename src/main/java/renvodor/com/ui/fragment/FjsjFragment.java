/*
 * Shows nearby shops for the device's current location in a pull-to-refresh list. iniDw asks for
 * location and storage permissions, then starts a one-shot AMap location request.
 * onLocationChanged stores the fix in mapLocation and calls autoRefresh, whose handler asks
 * FjsjPresenter for page 1. The presenter answers through FjsjSeccuss or FjsjFail with a load type
 * of "1" for refresh or "2" for load-more, and the fragment keeps one growing FjsjModel whose list
 * backs the adapter. The location label's text also serves as state: while it shows the retry
 * text, tapping it relocates and the category buttons will not open the list screen.
 */
package renvodor.com.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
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

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.ui.activity.Fjsj_ListActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.FjsjModel;
import renvodor.com.ui.model.SJModel;
import renvodor.com.ui.presenter.FjsjPresenter;
import renvodor.com.ui.view.FjsjView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.MapUtil;

/**
 * Acts as both the location listener and the view the presenter calls back, so location fixes and
 * server results all arrive on this one fragment instance.
 */
public class FjsjFragment extends BaseFragment implements AMapLocationListener, FjsjView {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.fjsj_dw)
    TextView fjsjDw;
    @BindView(R.id.fjsj_list)
    ListView fjsjList;
    @BindView(R.id.fjsj_refresh_layout)
    SmartRefreshLayout fjsjRefreshLayout;
    @BindView(R.id.title_head)
    TextView titleHead;

    /**
     * Replaced on each permission grant in iniDw and destroyed in onDestroy; it stays null until
     * permissions are first granted.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the last fix with error code 0 and stays null until one arrives; refresh, load-more,
     * navigation and the category buttons all read it.
     */
    AMapLocation mapLocation;
    FjsjPresenter fjsjPresenter;
    /**
     * Holds every page fetched since the last refresh; its list object is the one the adapter
     * shows, so items appended by load-more appear without a new adapter.
     */
    FjsjModel fjsjModel;
    MyBaseAdapter myBaseAdapter;
    /**
     * 1-based number of the last requested page; refresh sets it to 1, load-more adds one, and a
     * failed load-more takes it back by one.
     */
    int page = 1;
    int pageSize = 10;
    String type = "";

    @Override
    protected void initView(View rootView) {
        // The presenter is created first so that the refresh listener below and the later
        // callbacks have something to call.
        fjsjPresenter = new FjsjPresenter(this);
        titleLeft.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);
        titleHead.setText("附近商家");
        fjsjRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        fjsjRefreshLayout.setEnableAutoLoadMore(true);
        fjsjRefreshLayout.setFooterMaxDragRate(1f);
        fjsjRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more stops once the items held are fewer than the pages requested so far
                // hold, e.g. page 2 of 10 with 15 items. Otherwise the next page is requested.
                // This needs fjsjModel from an earlier refresh.
                if (fjsjModel == null) {
                    fjsjRefreshLayout.finishLoadMore();
                    return;
                }
                if (fjsjModel.getList().size() < page * pageSize) {
                    fjsjRefreshLayout.finishLoadMore();
                    DradetixUtils.toast("已经加载到最底部");
                } else {
                    page += 1;
                    // Load type "2" makes FjsjSeccuss append the reply to the current list instead
                    // of replacing it.
                    fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), "", "", page, pageSize, "2");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a fix there is nothing to search around, so the spinner is simply
                // closed; the first real refresh comes from autoRefresh in onLocationChanged.
                if (mapLocation == null) {
                    fjsjRefreshLayout.finishRefresh();
                    return;
                }
                // Resetting page keeps the load-more size check in step with the replaced list:
                // after three pages a refresh compares the list against 10 again instead of 30.
                page = 1;
                fjsjPresenter.GetFjsj(mapLocation.getLatitude(), mapLocation.getLongitude(), "", "", page, pageSize, "1");
            }
        });
    }

    @Override
    protected void initData() {
        // The first load depends on a location, so loading starts with the permission request
        // instead of a fetch.
        iniDw();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fjsj;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The client is destroyed before super.onDestroy so that no further location callbacks
        // reach the fragment after it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    public void iniDw() {
        // RxPermissions emits true only when every listed permission is granted, so a single
        // denial takes the else branch.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,                //授权GPS定位权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE//读取设备硬件ID
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHandleSubscriber<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    // The privacy flags are set before the client is built, which the AMap SDK
                    // requires before it creates a location client.
                    MapsInitializer.updatePrivacyShow(getActivity(), true, true);
                    MapsInitializer.updatePrivacyAgree(getActivity(), true);
                    // An earlier client, for example from a previous retry tap, is stopped and
                    // destroyed so that only one client keeps reporting.
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                    }
                    try {
                        // If construction fails, the method returns without starting location, and
                        // the label keeps whatever text it had.
                        mLocationClient = new AMapLocationClient(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    //设置定位监听

                    mLocationClient.setLocationListener(FjsjFragment.this);
                    mLocationOption = new AMapLocationClientOption();
                    mLocationOption = getDefaultOption();
                    //给定位客户端对象设置定位参数
                    mLocationClient.setLocationOption(mLocationOption);
                    //启动定位
                    mLocationClient.startLocation();
                } else {
                    // onClick and StartFjsjActivity test the label for this retry text to decide
                    // that a new location request is needed.
                    DradetixUtils.toast("请打开定位相关权限,请点击重新定位");
                    fjsjDw.setText("重新定位");
                }
            }
        });
    }

    /**
     * Builds the request options. The final setOnceLocation(true) overrides the earlier false, so
     * the client delivers a single fix.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//关闭gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//关闭单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is a static call, so it sets the protocol for every client in the
        // process, not only for this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setOnceLocation(true);//改为单次定位
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                fjsjDw.setText(aMapLocation.getAddress());
                mapLocation = aMapLocation;
                fjsjRefreshLayout.autoRefresh();
            } else {
                // After a failed fix the retry text is shown and mapLocation keeps its previous
                // value.
                fjsjDw.setText("重新定位");
                DradetixUtils.toast("请点击重新定位");
            }
        }
    }

    /**
     * Builds a new adapter over the given list on each call. Rows reuse convertView with a
     * ViewHolder stored as its tag, so findViewById runs only when a row is first inflated.
     */
    private void iniAdapter(ArrayList<SJModel> data) {
        myBaseAdapter = new MyBaseAdapter(getActivity(), data, new DealItem() {
            @Override
            public View DealItem(BaseAdapter baseAdapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_fjsj_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.fjsj_name = (TextView) convertView.findViewById(R.id.fjsj_name);
                    viewHolder.fjsj_img = (ImageView) convertView.findViewById(R.id.fjsj_img);
                    viewHolder.fjsj_phone = (ImageView) convertView.findViewById(R.id.fjsj_phone);
                    viewHolder.fjsj_daoh = (ImageView) convertView.findViewById(R.id.fjsj_daoh);
                    viewHolder.fjsj_ydbl = (TextView) convertView.findViewById(R.id.fjsj_ydbl);
                    viewHolder.fjsj_jl = (TextView) convertView.findViewById(R.id.fjsj_jl);
                    viewHolder.fjsj_lxdh = (TextView) convertView.findViewById(R.id.fjsj_lxdh);
                    viewHolder.fjsj_sjdz = (TextView) convertView.findViewById(R.id.fjsj_sjdz);
                    viewHolder.fjsj_sjms = (TextView) convertView.findViewById(R.id.fjsj_sjms);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Reads straight from the list passed in, which is this.fjsjModel's list, so items
                // appended by load-more are visible here.
                SJModel sjModel = data.get(position);
                viewHolder.fjsj_name.setText(sjModel.getShop_name());
                AppUtils.Load_pictur(getActivity(), sjModel.getPic(), viewHolder.fjsj_img);
                if (!sjModel.getBili().isEmpty()) {
                    viewHolder.fjsj_ydbl.setText(sjModel.getBili() + "%");
                } else {
                    viewHolder.fjsj_ydbl.setText("");
                }
                // Distance is treated as meters. A value of 850 shows as "850.0米" because a double
                // prints with a decimal. A value of 1234 is divided by 1000 and formatted with at
                // most two decimals to "1.23千米".
                double juli = Double.valueOf(sjModel.getDistance());
                String jl = "";
                if (1000 > juli) {
                    jl = juli + "米";
                } else {
                    DecimalFormat df = new DecimalFormat("#.##");
                    jl = df.format(juli / 1000) + "千米";
                }
                viewHolder.fjsj_jl.setText(jl);
                viewHolder.fjsj_lxdh.setText(sjModel.getPhone());
                viewHolder.fjsj_sjdz.setText(sjModel.getAddress());
                viewHolder.fjsj_sjms.setText(sjModel.getDescribe());
                // Listeners are set on every bind, not only on inflate, so a recycled row dials
                // and navigates for the shop now at this position.
                viewHolder.fjsj_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DradetixUtils.openDial(getActivity(), sjModel.getPhone());
                    }
                });
                viewHolder.fjsj_daoh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation starts at the stored fix and ends at the shop's coordinates,
                        // which Double.valueOf parses from strings and which must therefore be
                        // numeric.
                        MapUtil.Navigation(getActivity(), mapLocation.getLatitude(), mapLocation.getLongitude(), mapLocation.getAddress(), Double.valueOf(sjModel.getLat()), Double.valueOf(sjModel.getLng()), sjModel.getAddress());
                    }
                });
                return convertView;
            }
        });
        // A new adapter redraws the list from the given data; load-more avoids this path by
        // calling notifyDataSetChanged instead.
        fjsjList.setAdapter(myBaseAdapter);
    }

    @Override
    public Context getcontext() {
        // The presenter gets its Context from here; it is the host activity, which is null while
        // the fragment is detached.
        return getActivity();
    }

    @Override
    public void FjsjSeccuss(FjsjModel fjsjModel, String jzlx) {
        if ("1".equals(jzlx)) {
            fjsjRefreshLayout.finishRefresh();
            this.fjsjModel = fjsjModel;
        } else if ("2".equals(jzlx)) {
            fjsjRefreshLayout.finishLoadMore();
            // Only the page number and the items are merged into the model from the refresh; its
            // other fields keep their refresh values.
            this.fjsjModel.setPage(fjsjModel.getPage());
            this.fjsjModel.getList().addAll(fjsjModel.getList());
        }
        // An empty result shows a toast. A refresh builds a new adapter over the new list;
        // load-more appends to the list the adapter already holds.
        if (this.fjsjModel.getList().size() == 0) {
            DradetixUtils.toast("暂无数据");
        }
        // The myBaseAdapter == null check covers a load-more reply that arrives before any adapter
        // exists.
        if ("1".equals(jzlx) || myBaseAdapter == null) {
            iniAdapter(this.fjsjModel.getList());
        } else {
            myBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void FjsjFail(String msg, String jzlx) {
        if ("1".equals(jzlx)) {
            fjsjRefreshLayout.finishRefresh();
        } else if ("2".equals(jzlx)) {
            fjsjRefreshLayout.finishLoadMore();
            // Undoing the increment from onLoadMore makes the next load-more ask for the same page
            // again; for example, a failed page 3 leaves page at 2.
            page -= 1;
        }
        DradetixUtils.toast(msg);
    }

    @OnClick({R.id.fjsj_dw, R.id.fjsj_dzsx, R.id.fjsj_search, R.id.fjsj_cyms, R.id.fjsj_jdms, R.id.fjsj_xxyl, R.id.fjsj_ymxb, R.id.fjsj_jjjc, R.id.fjsj_qcfw, R.id.fjsj_jhsy, R.id.fjsj_jfhy, R.id.fjsj_mrmf, R.id.fjsj_smjc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fjsj_dw:
                //重新定位
                if ("重新定位".equals(fjsjDw.getText().toString())) {
                    iniDw();
                }
                break;
            // The address filter always starts a new location request, whatever the label shows.
            case R.id.fjsj_dzsx:
                //地址筛选
                iniDw();
                break;
            // The search button and each category button pass their own title to
            // StartFjsjActivity.
            case R.id.fjsj_search:
                //搜索
                StartFjsjActivity("搜索");
                break;
            case R.id.fjsj_cyms:
                //餐饮美食
                StartFjsjActivity("餐饮美食");
                break;
            case R.id.fjsj_jdms:
                //酒店民宿
                StartFjsjActivity("酒店民宿");
                break;
            case R.id.fjsj_xxyl:
                //休闲娱乐
                StartFjsjActivity("休闲娱乐");
                break;
            case R.id.fjsj_ymxb:
                //衣帽箱包
                StartFjsjActivity("衣帽箱包");
                break;
            case R.id.fjsj_jjjc:
                //家居建材
                StartFjsjActivity("家居建材");
                break;
            case R.id.fjsj_qcfw:
                //汽车服务
                StartFjsjActivity("汽车服务");
                break;
            case R.id.fjsj_jhsy:
                //结婚摄影
                StartFjsjActivity("结婚摄影");
                break;
            case R.id.fjsj_jfhy:
                //家纺花艺
                StartFjsjActivity("家纺花艺");
                break;
            case R.id.fjsj_mrmf:
                //美容美发
                StartFjsjActivity("美容美发");
                break;
            case R.id.fjsj_smjc:
                //数码建材
                StartFjsjActivity("数码建材");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the list screen only when a fix exists and the label is not in its retry state. The
     * title travels as the Intent action and the fix as the "AMapLocation" extra, which works
     * because AMapLocation is a Parcelable Location.
     */
    public void StartFjsjActivity(String string) {
        if (mapLocation == null || "重新定位".equals(fjsjDw.getText().toString())) {
            DradetixUtils.toast("请点击重新定位");
        } else {
            Intent intent = new Intent(getActivity(), Fjsj_ListActivity.class);
            intent.setAction(string);
            intent.putExtra("AMapLocation", mapLocation);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Caches a row's child views so that rebinding a recycled row skips the id lookups.
     */
    private class ViewHolder {
        public TextView fjsj_name, fjsj_ydbl, fjsj_jl, fjsj_lxdh, fjsj_sjdz, fjsj_sjms;
        public ImageView fjsj_img, fjsj_phone, fjsj_daoh;
    }
}
