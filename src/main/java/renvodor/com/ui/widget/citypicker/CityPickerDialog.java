/*
 * Bottom dialog with three linked lists for picking a province, city and district. On setup,
 * province data is parsed from the province.json asset on an IO thread while a progress bar shows.
 * The result fills the province list, and a simulated click on its first row cascades down through
 * the other two lists. Each list's ItemClickListener records the tapped position and calls
 * notifyPickerSelect, which refills the next level from mData. The finish button reports the three
 * selected names, or shows a wait toast while mData is still null.
 */
package renvodor.com.ui.widget.citypicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.base.BaseDialog;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;

/**
 * <pre>
 *     desc   : 城市三级联动选择器
 * </pre>
 */
public class CityPickerDialog extends BaseDialog {
    private OnCityPickerConfirmListener mOnCityPickerConfirmListener;

    private TextView mTvCancel;
    private TextView mTvFinish;

    private RecyclerView mRvProvince;
    private RecyclerView mRvCity;
    private RecyclerView mRvDistrict;

    private StringAdapter mProvinceAdapter;
    private StringAdapter mCityAdapter;
    private StringAdapter mDistrictAdapter;

    /**
     * Parsed province tree. It stays null until the asset parse assigns it, and both the finish
     * button and notifyPickerSelect treat null as not loaded yet.
     */
    private List<ProvinceEntity> mData;
    private ProgressBar mPb;

    /**
     * Each list has its own listener bound to its adapter, so notifyPickerSelect can tell which
     * level changed by comparing adapter identity.
     */
    private ItemClickListener provinceItemClickListener;
    private ItemClickListener cityItemClickListener;
    private ItemClickListener districtItemClickListener;

    public CityPickerDialog(@NonNull Activity activity, boolean isCanCancel) {
        super(activity, R.layout.dialog_citypicker, isCanCancel);
        setGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnCityPickerConfirmListener(OnCityPickerConfirmListener l) {
        mOnCityPickerConfirmListener = l;
    }

    private void initView() {
        mPb = getView(R.id.pb);
        mTvCancel = getView(R.id.tv_cancel);
        mTvFinish = getView(R.id.tv_finish);
        mTvCancel.setOnClickListener(mOnClickListener);
        mTvFinish.setOnClickListener(mOnClickListener);
        mRvProvince = getView(R.id.rv_province);
        mRvCity = getView(R.id.rv_city);
        mRvDistrict = getView(R.id.rv_district);

        if (mProvinceAdapter == null) {
            mProvinceAdapter = new StringAdapter(mContext, new ArrayList<>());
            mProvinceAdapter.setPaddingLeft(DradetixUtils.dip2px(mContext, 15));
            provinceItemClickListener = new ItemClickListener(mProvinceAdapter);
            mProvinceAdapter.setOnItemClickListener(provinceItemClickListener.getListener());
        }

        if (mCityAdapter == null) {
            mCityAdapter = new StringAdapter(mContext, new ArrayList<>());
            mCityAdapter.setPaddingLeft(DradetixUtils.dip2px(mContext, 15));
            cityItemClickListener = new ItemClickListener(mCityAdapter);
            mCityAdapter.setOnItemClickListener(cityItemClickListener.getListener());
        }
        if (mDistrictAdapter == null) {
            mDistrictAdapter = new StringAdapter(mContext, new ArrayList<>());
            mDistrictAdapter.setPaddingLeft(DradetixUtils.dip2px(mContext, 15));
            districtItemClickListener = new ItemClickListener(mDistrictAdapter);
            mDistrictAdapter.setOnItemClickListener(districtItemClickListener.getListener());
        }

        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCityAdapter);
        mRvDistrict.setAdapter(mDistrictAdapter);

        // Passing null here makes notifyPickerSelect take its mData == null branch and start the
        // asset load.
        if (mData == null) {
            mPb.setVisibility(View.VISIBLE);
            notifyPickerSelect(null);
        }
    }


    /**
     * Changing the province rebuilds the city names from the selected province, resets the city
     * selection to 0, then simulates a click on city 0 so the districts follow. Changing the city
     * loads that city's areas into the district list with selection 0. For any other adapter, such
     * as the district list, nothing further happens. For example, picking province 3 fills the
     * cities of mData[3], then the districts of its first city.
     */
    private void notifyPickerSelect(StringAdapter adapter) {
        if (mData == null) {
            initProvinceData();
            return;
        }

        if (mProvinceAdapter == adapter) {//省份  切换 城市
            List<ProvinceEntity.CityEntity> city = mData.get(mProvinceAdapter.getSelectedPosition()).getCity();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < city.size(); i++) {
                list.add(city.get(i).getName());
            }
            // The scroll and selection are reset before the data is replaced, so a high city index
            // from the previous province does not carry over to a shorter list.
            mRvCity.scrollToPosition(0);
            mCityAdapter.setSelectedPosition(0);
            mCityAdapter.getDatas().clear();
            mCityAdapter.getDatas().addAll(list);
            mCityAdapter.notifyDataSetChanged();
            // The null view and holder are enough here because the listener only uses the
            // position. This call chains into the district refresh.
            cityItemClickListener.getListener().onItemClick(null, null, 0);
            return;
        } else if (mCityAdapter == adapter) {//城市  切换 区
            // Both indexes come from the adapters, so this depends on the city selection having
            // just been reset or tapped within the current province's cities.
            List<String> area = mData.get(mProvinceAdapter.getSelectedPosition()).getCity()
                    .get(mCityAdapter.getSelectedPosition()).getArea();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < area.size(); i++) {
                list.add(area.get(i));
            }
            mRvDistrict.scrollToPosition(0);
            mDistrictAdapter.setSelectedPosition(0);
            mDistrictAdapter.getDatas().clear();
            mDistrictAdapter.getDatas().addAll(list);
            mDistrictAdapter.notifyDataSetChanged();
            return;
        }
    }

    /**
     * Reading and parsing run on the io scheduler. Results are delivered on the main thread, where
     * the adapters are touched.
     */
    private void initProvinceData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                try {
                    String mString = DradetixUtils.getStringFromAssets(mContext, "province.json");
                    Gson gson = new Gson();
                    // mData is assigned here on the background thread, before the province names
                    // are emitted.
                    mData = gson.fromJson(mString, new TypeToken<List<ProvinceEntity>>() {
                    }.getType());

                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        list.add(mData.get(i).getName());
                    }
                    // Only the province names are emitted. Cities and areas stay in mData for the
                    // later lookups in notifyPickerSelect.
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any read or parse failure in the block above ends the stream through onError
                    // instead of onNext.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<List<String>>(null) {
                    @Override
                    protected void onSuccess(@NonNull List<String> list) {
                        mPb.setVisibility(View.INVISIBLE);
                        mProvinceAdapter.getDatas().clear();
                        mProvinceAdapter.getDatas().addAll(list);
                        mProvinceAdapter.notifyDataSetChanged();

                        // Selecting province 0 cascades through city 0, so all three lists are
                        // filled once loading finishes.
                        provinceItemClickListener.getListener().onItemClick(null, null, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the lists stay empty. If mData was never assigned, the finish
                        // button keeps showing the wait toast.
                        mPb.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_finish:
                    if (mData == null) {
                        DradetixUtils.toast("请稍后...");
                        return;
                    }
                    // The dialog is dismissed before the listener runs, and the names are read
                    // from the adapters afterwards. getSelectedItem gives null for any list that
                    // has no row at its selected position.
                    dismissDialog();
                    if (mOnCityPickerConfirmListener != null) {
                        String province = mProvinceAdapter.getSelectedItem();
                        String city = mCityAdapter.getSelectedItem();
                        String district = mDistrictAdapter.getSelectedItem();
                        mOnCityPickerConfirmListener.onCityPickerConfirm(province, city, district);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Binds one click handler to one adapter, so the same select-then-cascade logic serves all
     * three lists. The dialog also triggers it directly with a null view and holder.
     */
    public class ItemClickListener {
        private MultiItemTypeAdapter.OnItemClickListener mListener;
        private StringAdapter mAdapter;

        public ItemClickListener(StringAdapter adapter) {
            mAdapter = adapter;
            mListener = new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mAdapter.setSelectedPosition(position);
                    // The whole list is redrawn so the previous row loses its selected state as
                    // the new row gains it.
                    mAdapter.notifyDataSetChanged();
                    notifyPickerSelect(mAdapter);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long clicks unconsumed.
                    return false;
                }
            };
        }

        public MultiItemTypeAdapter.OnItemClickListener getListener() {
            return mListener;
        }
    }


    public interface OnCityPickerConfirmListener {
        void onCityPickerConfirm(String province, String city, String district);
    }


}
