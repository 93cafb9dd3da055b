/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as a JSON string. Once
 * the fine location permission is granted, the first location fix that reports a province fills in
 * the search city and the search box. Each edit to the search box, after a 300 ms delay, either
 * clears the list or asks the list delegate to refresh, and its request runs a POI search limited
 * to the chosen city. Tapping a result selects it and moves the single marker there. The title
 * bar's right button returns the selected entry with RESULT_OK. A province must be known, from a
 * location fix or from the city picker, before typing leads to a search.
 */
package com.dradetix.android.ui.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.utils.TextWatcherAdapter;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.ui.adapter.location.GDAddressAdapter;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import renvodor.com.R;

public class LocationActivity extends ListActivity<CustomLocation>
		implements CityPickerDialog.OnCityPickerConfirmListener, AMapLocationListener {

	@BindView(R.id.et_address)
	EditText mEtAddress;
	@BindView(R.id.map)
	MapView mMapView;
	@BindView(R.id.tv_address)
	TextView mTvAddress;
	@BindView(R.id.pb)
	ProgressBar mProgressBar;

	/**
	 * Created on the first request and reused afterwards, while its query and listener are
	 * replaced on every request.
	 */
	private PoiSearch mPoiSearch;
	/**
	 * Created in getAdapter; it holds the selected index that both item taps and setRightClick
	 * rely on.
	 */
	private GDAddressAdapter mGDAddressAdapter;
	private AMap aMap;
	private AMapLocationClient mLocationClient;
	/**
	 * The one marker on the map, added in initView and then only moved, never re-added.
	 */
	private Marker mGoMarker;
	private CityPickerDialog mCityPickerDialog;
	/**
	 * Search area fields stay empty until a location fix or the city picker fills them; an empty
	 * province blocks searching and lets onLocationChanged accept the next fix.
	 */
	private String mSearchProvince = "";
	private String mSearchCity = "";
	private String mSearchDistrict = "";
	/**
	 * Handle of the pending delayed emission from the text watcher, kept so that a newer keystroke
	 * can cancel it.
	 */
	private Disposable mSearchDisposable = null;

	/**
	 * Only called once the permission has been granted; it builds the client with battery-saving
	 * mode and passes this activity, the AMapLocationListener, to the client.
	 */
	private void initLocation() {
		mLocationClient = new AMapLocationClient(this);
		AMapLocationClientOption option = new AMapLocationClientOption();
		//设置定位模式为低功耗模式
		option.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		option.K(true);
		option.J(true);
		//设置定位参数
		mLocationClient.setLocationOption(option);
		mLocationClient.b(this);
		mLocationClient.d();
	}

	/**
	 * The dialog is built on the first tap, with this activity as its confirm listener, and then
	 * reused on later taps.
	 */
	private void showCityPickerDialog() {
		if(mCityPickerDialog == null) {
			mCityPickerDialog = new CityPickerDialog(this,false);
			mCityPickerDialog.setOnCityPickerConfirmListener(this);
		}
		mCityPickerDialog.showDialog();
	}

	/**
	 * The result arrives in the caller's onActivityResult under requestCode, with the JSON in the
	 * "data" extra.
	 */
	public static void start(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, LocationActivity.class),requestCode);
	}

	public static void start(Fragment fragment, int requestCode) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), LocationActivity.class),requestCode);
	}

	/**
	 * Hands the map a camera update for latLng at zoom 15 and places the shared marker at the same
	 * point.
	 */
	private void toMoveMarker(LatLng latLng) {
		aMap.c(CameraUpdateFactory.newLatLngZoom(latLng, 15.f));
		mGoMarker.setPosition(latLng);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_location;
	}

	@Override
	protected ListDelegate<CustomLocation> getListDelegate() {
		// Pull-to-refresh and load-more are both off, so the list only changes through the text
		// watcher and the search results.
		return new ListDelegate<CustomLocation>() {

			@Override
			public boolean isRefreshEnable() {
				return false;
			}

			@Override
			public boolean isLoadMoreEnable() {
				return false;
			}

			@Override
			public RecyclerView.Adapter getAdapter() {
				mGDAddressAdapter = new GDAddressAdapter(context, items);
				mGDAddressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
						// The selection is stored in the adapter so that setRightClick can read
						// it; notifyDataChanged then redraws the list.
						mGDAddressAdapter.setSelectedPosition(position);
						notifyDataChanged();

						// The POI's two coordinate values become the latitude and longitude of the
						// point the marker moves to.
						LatLng latLng = new LatLng(items.get(position).getPoiItem().c().a(),
								items.get(position).getPoiItem().c().b());
						aMap.c(CameraUpdateFactory.newLatLngZoom(latLng, 15.f));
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
			public void requestData(boolean isRefresh) {
				if (mPoiSearch == null) {
					mPoiSearch = new PoiSearch(context, null);
				}

				// The keyword is the current search text, the type is empty and the city is
				// mSearchCity; a new query is built on each request so that it always uses the
				// latest text and city.
				PoiSearch.Query query = new PoiSearch.Query(mEtAddress.getText().toString(), "", mSearchCity);
				mPoiSearch.setQuery(query);
				mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
					@Override
					public void onPoiItemSearched(PoiItem poiItem, int i) {
					}

					@Override
					public void onPoiSearched(PoiResult poiResult, int i) {
						// 1000 表示搜索成功
						if (1000 == i) {
							List<CustomLocation> list = new ArrayList<>();
							// A null result list counts as no results, so a successful search
							// always delivers a list, which may be empty.
							if (poiResult.b() != null) {
								for (PoiItem poiItem : poiResult.b()) {
									list.add(new CustomLocation(poiItem));
								}
							}
							// Each new result set resets the selection to the first entry, so
							// confirming without a tap returns the top result.
							mGDAddressAdapter.setSelectedPosition(0);
							onRequestSuccess(list, true);
						} else {
							onRequestFailure(null, true);
						}
					}
				});
				mPoiSearch.b();
			}
		};
	}

	@Override
	protected void initView() {
		super.initView();
		// Guards the map setup so the marker is added only once for this activity instance.
		if (aMap == null) {
			aMap = mMapView.getMap();
			MarkerOptions markerOptions = new MarkerOptions();
			// An anchor of 0.5, 0.5 puts the centre of the icon on the marker position.
			markerOptions.anchor(0.5f, 0.5f);
			markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0f));
			mGoMarker = aMap.addMarker(markerOptions);
			aMap.d().e(false);
		}

		// Without the permission the screen cannot work, so a refusal shows a toast and closes the
		// activity.
		mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestObserver<Boolean>(this) {
					@Override
					protected void onSuccess(Boolean granted) {
						if (granted) {
							initLocation();
						} else {
							AppUtils.showToast("请打开定位权限");
							finish();
						}
					}
				});

		mEtAddress.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// When no search area is known yet, the watcher warns and skips the search;
				// onLocationChanged and onCityPickerConfirm set the province before calling
				// setText, so their own text changes pass this check.
				if(TextUtils.isEmpty(mSearchProvince)){
					AppUtils.showToast("请选择城市！");
					return;
				}
				// 使用RxJava处理连续搜索可以合并请求
				if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
					mSearchDisposable.dispose();
				}
				Observable.just(mEtAddress.getText().toString())
						.delay(300, TimeUnit.MILLISECONDS)
						.doOnSubscribe(disposable -> mSearchDisposable = disposable)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RequestObserver<String>(LocationActivity.this) {
							@Override
							protected void onSuccess(String s) {
								// Empty text clears the list directly instead of searching.
								if(TextUtils.isEmpty(s)){
									mListDelegate.getListData().clear();
									mListDelegate.notifyDataChanged();
								}else {
									mListDelegate.autoRefresh();
								}
							}
						});
			}
		});

		mTvAddress.setOnClickListener(v -> {
			showCityPickerDialog();
		});
	}

	@Override
	protected boolean isUseRxPermission() {
		return true;
	}

	@Override
	public void onCityPickerConfirm(String province, String city, String district) {
		mSearchProvince = province;
		mSearchCity = city;
		mSearchDistrict = district;

		mTvAddress.setText(city);
		mEtAddress.setText("");
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMapView.a(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// 未授予定位权限时定位客户端未创建
		if (mLocationClient != null) {
			mLocationClient.f(this);
			mLocationClient.a();
		}
		mMapView.b();
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Only acts while no city is known and the fix reports a province. After the first such
		// fix, or after the user picks a city, later fixes are ignored.
		if(TextUtils.isEmpty(mSearchProvince) && !TextUtils.isEmpty(aMapLocation.J())){
			// The province is written before the setText call below so that the watcher skips the
			// choose-city toast, and the filled-in address then starts a search in this city.
			mSearchProvince = aMapLocation.J();
			mSearchCity = aMapLocation.x();
			mSearchDistrict = aMapLocation.C();
			mTvAddress.setText(mSearchCity);

			mEtAddress.setText(aMapLocation.I());

			// 移动
			LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
			toMoveMarker(latLng);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.c();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.d();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.e(outState);
	}

	@Override
	public String setCenterTitle() {
		return "选择位置";
	}

	@Override
	public void setRightClick() {
		super.setRightClick();
		List<CustomLocation> list = mListDelegate.getListData();
		// The index must still fall inside the current list, because the list may have been
		// cleared or replaced since the selection was made; with an empty list the code only shows
		// a toast.
		if(list.size() > 0 && mGDAddressAdapter.getSelectedPosition() < list.size()){
			CustomLocation location = list.get(mGDAddressAdapter.getSelectedPosition());
			// The launching intent is reused as the result, so any extras it already carries go
			// back together with "data".
			Intent intent = getIntent();
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("province",location.getProvinceName());
			jsonObject.addProperty("city",location.getCityName());
			jsonObject.addProperty("area",location.getAreaName());
			// The first element of getLatLng is written as lat and the second as lng.
			jsonObject.addProperty("lat",location.getLatLng()[0]);
			jsonObject.addProperty("lng",location.getLatLng()[1]);
			jsonObject.addProperty("address",location.getAddress());
			intent.putExtra("data",new Gson().toJson(jsonObject));
			setResult(RESULT_OK,intent);
			finish();
		}else {
			AppUtils.showToastRes(R.string.qingshurujutidedizhi);
		}
	}

	@Override
	public int setRightImg() {
		return TitleBarHelper.getRightImg(this);
	}

	@Override
	public int setRightLeftImg() {
		return TitleBarHelper.getRightLeftImg(this);
	}

	@Override
	public String setRightText() {
		return "确定";
	}

	@Override
	public void showProgressBar() {
		ProgressBarHelper.show(this);
	}

	@Override
	public void showProgressBar(String msg) {
		ProgressBarHelper.showWithMessage(this, msg);
	}
}
