/*
 * Runs the farm screen: two FarmView pages in a ViewPager hold the user's plants, and a kettle
 * waters every plant at once. refreshPlantListFromServer cancels any load still running, fetches
 * the plant list and then the dew count, updates the dew counter, and splits the plants across the
 * two pages. Watering disables the kettle views and calls the server. On success it plays the
 * watering effect on the current page. onWateringEnd then re-enables the kettle, reloads the
 * plants and shows the server's message. Plants reload when the fragment is shown or resumed while
 * visible.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.farm.PlantBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.RequestObserver;
import com.dradetix.android.listener.FarmWateringListener;
import com.dradetix.android.ui.activity.WarehouseActivity;
import com.dradetix.android.ui.activity.WarehouseRecordActivity;
import com.dradetix.android.ui.activity.farm.DewActivity;
import com.dradetix.android.ui.activity.farm.DewNotEnoughActivity;
import com.dradetix.android.ui.activity.farm.TaskActivity;
import com.dradetix.android.ui.adapter.FarmPagerAdapter;
import com.dradetix.android.ui.widget.FarmView;
import com.dradetix.android.ui.widget.view.FarmDayNightLayout;
import com.dradetix.android.util.ChannelConfig;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.rallalia.animlib.PointAnimView;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class FarmFragment extends BaseFragment implements FarmWateringListener {


    /**
     * First page, holding up to 19 plants.
     */
    FarmView farmView1;
    /**
     * Second page, given a land limit of 3 in initView. It holds every plant after the 19th.
     */
    FarmView farmView2;
    /**
     * Subscription of the latest plant load, kept so that a new load can dispose it.
     */
    private Disposable plantDisposable;

    /**
     * Message from the last successful watering call, shown later by onWateringEnd. It is null
     * before any watering.
     */
    private String wateringSuccessMsg = null;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.pav_kettle)
    PointAnimView pavKettle;

    @BindView(R.id.v_kettle)
    View vKettle;

    @BindView(R.id.iv_watering_flash)
    ImageView ivWateringFlash;

    @BindView(R.id.iv_watering)
    ImageView ivWatering;

    @BindView(R.id.iv_rain)
    ImageView ivRain;

    @BindView(R.id.iv_land_action)
    ImageView ivLandAction;

    @BindView(R.id.farm_fxyl)
    TextView farmFxyl;

    @BindView(R.id.tv_dew)
    TextView tvDew;

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_farm;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        farmView1 = new FarmView(mActivity);

        farmView2 = new FarmView(mActivity);
        farmView2.setLandLimit(3);

        // Swaps the land-action icon: page 0 shows the next icon and page 1 the previous icon.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ivLandAction.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        position == 0 ? R.mipmap.ic_land_next : R.mipmap.ic_land_before, null));
            }
        });
        // This order defines getCurrentFarm's mapping, where index 0 is farmView1.
        vp.setAdapter(new FarmPagerAdapter(Arrays.asList(farmView1, farmView2)));

        // Both pages report the end of watering to this fragment, which restores the kettle.
        farmView1.setOnFarmWateringListener(this);
        farmView2.setOnFarmWateringListener(this);

        farmFxyl.setText(FarmDayNightLayout.isLightNow() ? "全网剩余产出:" + ChannelConfig.formatAmount("300000000") : "全网剩余产出:" + ChannelConfig.formatAmount("300000000"));//当前展示的是白天还是晚上
    }

    @OnClick({R.id.iv_task, R.id.iv_record, R.id.iv_house, R.id.iv_land_action,
            R.id.pav_kettle, R.id.v_kettle, R.id.fl_dew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_dew:
                ActivityUtils.startActivity(DewActivity.class);
                break;
            case R.id.iv_task:
                ActivityUtils.startActivity(TaskActivity.class);
                break;
            case R.id.iv_record:
                ActivityUtils.startActivity(WarehouseRecordActivity.class);
                break;
            case R.id.iv_house:
                ActivityUtils.startActivity(WarehouseActivity.class);
                break;
            case R.id.iv_land_action:
                // Moves between the two pages: page 0 goes to 1, and page 1 wraps back to 0.
                int index = vp.getCurrentItem() + 1 > 1 ? 0 : vp.getCurrentItem() + 1;
                vp.setCurrentItem(index, true);
                break;
            case R.id.pav_kettle:
            case R.id.v_kettle:
                // If the current page has no plants, watering is refused without sending a
                // request.
                List<PlantBean> plantList = getCurrentFarm().getPlantList();
                if (plantList == null || plantList.size() == 0) {
                    AppUtils.showToast("还没有植物");
                    return;
                }

                // The kettle views are disabled on subscribe so that repeated taps cannot start a
                // second watering. They are enabled again in onError, or in onWateringEnd after
                // success.
                ApiManager.getFarmApi().wateringAll().doOnSubscribe(disposable -> {
                    pavKettle.setEnabled(false);
                    vKettle.setEnabled(false);
                }).subscribe(new RequestObserver<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Stored rather than shown now, so the toast appears from onWateringEnd
                        // instead of at the moment of success.
                        wateringSuccessMsg = data.getMessage();
                        getCurrentFarm().wateringAllFlash(pavKettle, ivRain);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //包含了露珠不够的返回值，单独处理
                        if (e instanceof ServerCodeErrorException) {
                            String errorCode = ((ServerCodeErrorException) e).getErrorCode();
                            // Error code "444" opens DewNotEnoughActivity instead of the base
                            // error handling. Any other error goes through super.onError.
                            if ("444".equals(errorCode)) {
                                ActivityUtils.startActivity(DewNotEnoughActivity.class);
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }

                        pavKettle.setEnabled(true);
                        vKettle.setEnabled(true);
                    }
                });
                break;
        }
    }


    private FarmView getCurrentFarm() {
        return vp.getCurrentItem() == 0 ? farmView1 : farmView2;
    }

    private void refreshPlantListFromServer() {
        // Disposing the previous load stops an older response from overwriting the pages after a
        // newer request has started.
        if (plantDisposable != null && !plantDisposable.isDisposed()) {
            plantDisposable.dispose();
        }

        // The dew count is requested only after the plant list arrives. The counter is updated
        // inside this map, and the plant list is passed on unchanged.
        ApiManager.getFarmApi().getPlantList().flatMap(data -> ApiManager.getFarmApi().getDewCount().map(res -> {
            int dewCount = 0;
            try {
                // A non-numeric count leaves dewCount at 0, which hides the counter, but the raw
                // text is still set.
                dewCount = Integer.parseInt(res);
            } catch (Exception ex) {
                e.a.a_2.b(ex);
            }

            //露珠数量不为零时显示
            tvDew.setVisibility(dewCount == 0 ? View.INVISIBLE : View.VISIBLE);
            tvDew.setText(res);
            return data;
        })).subscribe(new RequestObserver<List<PlantBean>>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so that the next refresh can dispose this load.
                plantDisposable = d;
            }

            @Override
            protected void onSuccess(List<PlantBean> data) {
                // Example: 25 plants put indices 0–18 on farmView1 and 19–24 on farmView2. Exactly
                // 19 plants all go to farmView1, farmView2 receives null, and the shovel flag is
                // still set.
                farmView2.setNeedShovel(data.size() >= 19);
                farmView1.setupData(data.size() <= 19 ? data : data.subList(0, 19));
                farmView2.setupData(data.size() <= 19 ? null : data.subList(19, data.size()));

            }
        });
    }

    // ###### 以下方法为重写父方法 ######
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            // Reloads every time the fragment is shown again while it is attached.
            refreshPlantListFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded() && isVisible()) {
            // Only an attached, visible fragment reloads on resume.
            refreshPlantListFromServer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWateringEnd() {
        pavKettle.setEnabled(true);
        vKettle.setEnabled(true);
        refreshPlantListFromServer();
        AppUtils.showToast(wateringSuccessMsg);
    }
}
