/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a JSON string under
 * the "data" extra. Once location permission is granted, a single fix fills in the province, the
 * city and a nearby point name; otherwise the user chooses a city in a dialog. Typing in the
 * address box starts a debounced POI keyword search inside that city, and its results fill the
 * list. Tapping a row selects it and moves the camera and the one red marker there. The right-hand
 * button packs the selected row into the result and closes the screen.
 */
package renvodor.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import renvodor.dradetix.baseproject.base.activity.ListActivity;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.location.CustomLocation;
import renvodor.com.ui.adapter.location.GDAddressAdapter;
import renvodor.com.ui.widget.citypicker.CityPickerDialog;
import renvodor.com.utils.SimpleTextWatcher;

/**
 * Rows are CustomLocation items built from POI search results. City-picker confirmations and
 * location fixes arrive through the two interfaces.
 */
public class LocationActivity extends ListActivity<CustomLocation> implements CityPickerDialog.OnCityPickerConfirmListener, AMapLocationListener {

    /**
     * Starts the screen for a result, so the caller gets the JSON pick in its onActivityResult
     * under reqCode together with RESULT_OK.
     */
    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, LocationActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Same as the Activity variant, but started through the fragment so the result is delivered to
     * the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int reqCode) {
        Intent intent = new Intent(fragment.getActivity(), LocationActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    @BindView(R.id.et_address) EditText mEtAddress;
    @BindView(R.id.map) MapView mMapView;
    @BindView(R.id.tv_address) TextView mTvAddress;
    @BindView(R.id.pb) ProgressBar mProgressBar;
    /**
     * Set once in initView from the map view; the null check there keeps a repeated initView from
     * adding a second marker.
     */
    private AMap aMap;
    /**
     * Stays null when permission is denied or the client constructor throws, which is why
     * onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;
    private CityPickerDialog mCityPickerDialog;
    /**
     * An empty value means no city has been chosen or located yet. While it is empty, typing does
     * not search, and a location fix may still fill these fields.
     */
    private String mSearchProvince = "";
    /**
     * Used as the city bound of every POI query.
     */
    private String mSearchCity = "";
    private String mSearchDistrict = "";
    /**
     * The single marker on the map, moved both to the location fix and to any tapped result.
     */
    private Marker mGoMarker;
    private PoiSearch mPoiSearch;
    private GDAddressAdapter mGDAddressAdapter;
    /**
     * Handle to the pending 300 ms delay for the latest edit; disposing it drops a search that a
     * newer edit replaces.
     */
    private Disposable mSearchDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs every lifecycle call passed on; onCreate gets the saved state so the map
        // can restore itself.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the client is destroyed, so no further fix reaches
        // this activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState( outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public String setCenterTitle() {
        return "选择位置";
    }

    @Override
    public String setRightText() {
        return "确定";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        List<CustomLocation> customLocations = mListDelegate.getListData();
        // Confirms only when the list is non-empty and the selected index still lies inside it.
        // Because selection goes back to 0 on every new result set, the first row is returned
        // unless the user tapped another.
        if (customLocations.size() > 0 && mGDAddressAdapter.getSelectedPosition() < customLocations.size()) {
            // The activity's own launch intent carries the result back.
            Intent intent = getIntent();
            CustomLocation customLocation = customLocations.get(mGDAddressAdapter.getSelectedPosition());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("province", customLocation.getProvinceName());
            jsonObject.addProperty("city", customLocation.getCityName());
            jsonObject.addProperty("area", customLocation.getAreaName());
            //使用数组取值
            jsonObject.addProperty("lat", customLocation.getLatLng()[0]);
            // For example, a row whose getLatLng() is {31.2, 121.5} gives lat 31.2 from index 0
            // and lng 121.5 from index 1.
            jsonObject.addProperty("lng", customLocation.getLatLng()[1]);
            jsonObject.addProperty("address", customLocation.getAddress());
            intent.putExtra("data", new Gson().toJson(jsonObject));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Shown when there is no row to return, for example before any search has produced
            // results.
            DradetixUtils.toast(R.string.qingshurujutidedizhi);
        }
    }

    @Override protected boolean isUseRxPermission() {
        return true;
    }

    @Override protected void initView() {
        super.initView();
        if (aMap == null) {
            //初始化地图控制器对象
            aMap = mMapView.getMap();
            // An anchor of 0.5/0.5 centers the red icon on its position.
            mGoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory
                    .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        // Location starts only after the fine-location grant; a denial shows a toast and closes
        // the screen.
        mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHandleSubscriber<Boolean>(this) {
            @Override protected void onSuccess(Boolean aBoolean) {
                if(aBoolean) {
                    initLocation();
                }else {
                    DradetixUtils.toast("请打开定位权限");
                    finish();
                }
            }
        });
        
        // Each edit restarts a 300 ms timer, so only text left unchanged that long is searched.
        // For example, typing "abc" quickly disposes the timers for "a" and "ab" and runs one
        // search for "abc".
        mEtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Without a province no search is made. This check also runs when
                // onCityPickerConfirm clears the text, which is why that method sets the province
                // first.
                if (TextUtils.isEmpty(mSearchProvince)) {
                    DradetixUtils.toast("请选择城市！");
                } else {
                    if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                        mSearchDisposable.dispose();
                    }
                    // The text is captured now. delay emits off the main thread, so observeOn
                    // brings it back before the list is touched, and doOnSubscribe stores the
                    // handle so the next edit can cancel this one.
                    Observable.just(mEtAddress.getText().toString()).delay(300, TimeUnit.MILLISECONDS).doOnSubscribe(disposable -> mSearchDisposable = disposable).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHandleSubscriber<String>(LocationActivity.this) {
                        @Override
                        protected void onSuccess(String s) {
                            // Empty text clears the rows instead of querying, as happens after a
                            // new city is confirmed.
                            if (TextUtils.isEmpty(s)) {
                                mListDelegate.getListData().clear();
                                mListDelegate.refreshData();
                            } else {
                                mListDelegate.getNewDataFromNet();
                            }
                        }
                    });
                }
            }
        });
        // Tapping the city label opens the picker, and its confirm lands in onCityPickerConfirm.
        mTvAddress.setOnClickListener(view -> showCityPickerDialog());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_location;
    }
    /**
     * The delegate runs the POI search and owns mListData, which both the adapter and the confirm
     * button read.
     */
    @Override protected ListDelegate<CustomLocation> getListDelegate() {
        return new ListDelegate<CustomLocation>() {
            @Override
            public void requestNetData(boolean isLoadMore) {
                // The search object is built on the first request and reused. If building it
                // throws, the request is reported as failed and no query is sent.
                if (mPoiSearch == null) {
                    try {
                        mPoiSearch = new PoiSearch(mContext, null);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        onNetResponseError(null, true);
                        return;
                    }
                }
                // The keyword is the current box text, with an empty type filter, limited to
                // mSearchCity.
                mPoiSearch.setQuery(new PoiSearch.Query(mEtAddress.getText().toString(), "", mSearchCity));
                mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult result, int rCode) {
                        // Only code 1000 is treated as success; any other code goes to the error
                        // path.
                        if (1000 == rCode) {
                            List<CustomLocation> customLocations = new ArrayList<>();
                            // A null POI list becomes an empty result rather than an error.
                            if (result.getPois() != null) {
                                for (PoiItem poiItem : result.getPois()) {
                                    CustomLocation customLocation = new CustomLocation(poiItem);
                                    customLocations.add(customLocation);
                                }
                            }
                            // Selection returns to the first row for each new result set, so an
                            // index from the previous list is not confirmed against new rows.
                            mGDAddressAdapter.setSelectedPosition(0);
                            onNetResponseSuccess(customLocations, true);
                        } else {
                            onNetResponseError(null, true);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                // The search runs asynchronously, and its outcome arrives in onPoiSearched above.
                mPoiSearch.searchPOIAsyn();
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is given mListData, so clearing or refilling that list changes the
                // rows it shows.
                mGDAddressAdapter = new GDAddressAdapter(mContext, mListData);
                mGDAddressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Marks the row and redraws the list, then centers the map on that POI at
                        // zoom 15 and moves the marker there.
                        mGDAddressAdapter.setSelectedPosition(position);
                        refreshData();
                        LatLng latLng = new LatLng(mListData.get(position).getPoiItem().getLatLonPoint().getLatitude(), mListData.get(position).getPoiItem().getLatLonPoint().getLongitude());
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                        mGoMarker.setPosition(latLng);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return mGDAddressAdapter;
            }

            @Override
            public boolean isEnableRefresh() {
                return false;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }
        };
    }

    /**
     * Asks for one low-power fix with address data, so onLocationChanged can read the province,
     * city and POI name. If the client cannot be built, no fix comes and the user has to pick a
     * city by hand.
     */
    private void initLocation() {
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // One-shot mode stops after the first result.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Used for the location fix, at the same zoom level 15 used when a row is tapped.
     */
    private void toMoveMarker(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mGoMarker.setPosition(latLng);
    }

    /**
     * The dialog is created on first use and reused for later opens.
     */
    private void showCityPickerDialog() {
        if (mCityPickerDialog == null) {
            mCityPickerDialog = new CityPickerDialog(this, false);
            mCityPickerDialog.setOnCityPickerConfirmListener(this);
        }
        mCityPickerDialog.showDialog();
    }

    @Override
    public void onCityPickerConfirm(String province, String city, String area) {
        // The province is set before the text is cleared, so the text watcher passes its city
        // check and the empty text clears the old rows.
        mSearchProvince = province;
        mSearchCity = city;
        mSearchDistrict = area;
        mTvAddress.setText(city);
        mEtAddress.setText("");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A successful fix is used only while no province is set, so it never overrides a city
        // picked by hand. The province is assigned before the text, so the POI name triggers a
        // search in the new city.
        if (aMapLocation.getErrorCode() == 0 && TextUtils.isEmpty(mSearchProvince)) {
            mSearchProvince = aMapLocation.getProvince();
            mSearchCity = aMapLocation.getCity();
            mSearchDistrict = aMapLocation.getDistrict();
            mTvAddress.setText(mSearchCity);
            mEtAddress.setText(aMapLocation.getPoiName());
            toMoveMarker(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        }
    }
}
