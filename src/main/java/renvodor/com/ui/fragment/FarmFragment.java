/*
 * Runs a two-page farm screen whose two FarmView pages sit in a ViewPager; the second page is
 * limited to three lands. Both pages are fed from one server plant list that is split between
 * them. Whenever the fragment resumes visible or is shown again, refreshPlantListFromServer
 * reloads the plant list and then the dew count, cancelling any load still in flight. Tapping the
 * kettle waters the current page. The kettle stays disabled until either the error handler or the
 * FarmView's onWateringEnd callback re-enables it, and that callback also refreshes the data and
 * shows the saved success message.
 */
package renvodor.com.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallalia.animlib.PointAnimView;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.farm.PlantBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.interfaces.OnFarmWateringListener;
import renvodor.com.ui.activity.WarehouseActivity;
import renvodor.com.ui.activity.WarehouseRecordActivity;
import renvodor.com.ui.activity.farm.DewActivity;
import renvodor.com.ui.activity.farm.DewNotEnoughActivity;
import renvodor.com.ui.activity.farm.TaskActivity;
import renvodor.com.ui.adapter.FarmPagerAdapter;
import renvodor.com.ui.presenter.SYFXDPresenter;
import renvodor.com.ui.view.SYFXDView;
import renvodor.com.ui.widget.FarmView;
import renvodor.com.ui.widget.view.FarmDayNightLayout;

public class FarmFragment extends BaseFragment implements OnFarmWateringListener,SYFXDView {

    public SYFXDPresenter presenter ;

    @BindView(R.id.pav_kettle)
    PointAnimView pavKettle;
    @BindView(R.id.v_kettle)
    View vKettle;

    @BindView(R.id.iv_watering)
    ImageView ivWatering;
    @BindView(R.id.iv_watering_flash)
    ImageView ivWateringFlash;
    @BindView(R.id.iv_rain)
    ImageView ivRain;

    @BindView(R.id.tv_dew)
    TextView tvDew;
    @BindView(R.id.iv_land_action)
    ImageView ivLandAction;

    @BindView(R.id.vp)
    ViewPager vp;


    @BindView(R.id.farm_fxyl)
    TextView farmFxyl;

    /**
     * Page 0 maps to the first view and any other index to the second, matching the order given to
     * FarmPagerAdapter in initView.
     */
    private FarmView getCurrentFarm() {
        return vp.getCurrentItem() == 0 ? farmView1 : farmView2;
    }

    /**
     * Holds the subscription of the latest plant-list load so that a new load can dispose an older
     * one that is still running.
     */
    private Disposable plantDisposable;
    FarmView farmView1;
    FarmView farmView2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_farm;
    }

    @Override
    protected void initView(View v) {
        farmView1 = new FarmView(mActivity);
        farmView2 = new FarmView(mActivity);
        // Only the second farm view gets a land limit, of 3.
        farmView2.setLandLimit(3);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The land-action icon shows "next" on page 0 and "before" on page 1, mirroring
                // the page toggle in onClick.
                ivLandAction.setImageDrawable(ResourcesCompat
                        .getDrawable(getResources(),
                                position == 0 ? R.mipmap.ic_land_next : R.mipmap.ic_land_before,
                                null));
            }
        });
        vp.setAdapter(new FarmPagerAdapter(Arrays.asList(farmView1, farmView2)));

        // Both views report the end of watering back to this fragment through onWateringEnd.
        farmView1.setOnFarmWateringListener(this);
        farmView2.setOnFarmWateringListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (isAdded() && !hidden) {
            refreshPlantListFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both isAdded and isVisible must hold, so a hidden or detached fragment does not start a
        // load; showing it later goes through onHiddenChanged.
        if (isAdded() && isVisible()) {
            refreshPlantListFromServer();
        }
    }

    @OnClick({R.id.pav_kettle, R.id.v_kettle, R.id.iv_land_action,R.id.fl_dew,
            R.id.iv_house, R.id.iv_task, R.id.iv_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pav_kettle:
            case R.id.v_kettle:
                // A missing or empty plant list on the current page stops here with a toast, so no
                // watering request is sent without plants.
                List<PlantBean> plantList = getCurrentFarm().getPlantList();
                if (plantList == null || plantList.size() == 0) {
                    DradetixUtils.toast("还没有植物");
                    return;
                }

                HttpRepository.getPlantRepository().wateringPlant()
                        .doOnSubscribe(disposable -> {
                            pavKettle.setEnabled(false);
                            vKettle.setEnabled(false);
                        })
                        .subscribe(new BaseHandleSubscriber<BaseResponse>(this) {
                            @Override
                            protected void onSuccess(BaseResponse t) {

                                // The server message is kept until the animation finishes, when
                                // onWateringEnd toasts it.
                                wateringSuccessMsg = t.getMessage();

                                // Success does not re-enable the kettle here; that happens in
                                // onWateringEnd once the FarmView animation ends.
                                getCurrentFarm().wateringAllFlash(pavKettle, ivRain);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // server code 444: not enough dew
                                if (e instanceof ServerCodeErrorException && "444".equals(((ServerCodeErrorException) e).getCode())) {
                                    DradetixUtils.startActivity(DewNotEnoughActivity.class);
                                } else {
                                    super.onError(e);
                                }

                                pavKettle.setEnabled(true);
                                vKettle.setEnabled(true);
                            }
                        });
                break;
            case R.id.iv_land_action:
                // Adds one and wraps past page 1, so index 0 becomes 1 and index 1 becomes 0.
                int index = vp.getCurrentItem() + 1;
                if (index > 1) {
                    index = 0;
                }

                vp.setCurrentItem(index, true);
                break;
            case R.id.iv_house:
                DradetixUtils.startActivity(WarehouseActivity.class);
                break;
            case R.id.iv_record:
                DradetixUtils.startActivity(WarehouseRecordActivity.class);
                break;
            case R.id.iv_task:
                DradetixUtils.startActivity(TaskActivity.class);
                break;
            case R.id.fl_dew:
                DradetixUtils.startActivity(DewActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Written by the watering success handler and read in onWateringEnd; it stays null until a
     * watering call has succeeded.
     */
    private String wateringSuccessMsg = null;

    @Override
    public void onWateringEnd() {
        pavKettle.setEnabled(true);
        vKettle.setEnabled(true);

        refreshPlantListFromServer();

        DradetixUtils.toast(wateringSuccessMsg);
    }

    private void refreshPlantListFromServer() {
        // Disposing the earlier load first keeps an older response from overwriting the farm views
        // after a newer one.
        if (plantDisposable != null && !plantDisposable.isDisposed()) {
            plantDisposable.dispose();
        }
        HttpRepository.getPlantRepository().getReleasePlantList()
                .flatMap(plantList -> HttpRepository.getPlantRepository().getDewCount().map(s -> {

                    int dewCount = 0;
                    try {
                        // A non-numeric count is logged and treated as 0, which hides tvDew, while
                        // the raw string is still set as its text.
                        dewCount = Integer.parseInt(s);
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    tvDew.setVisibility(dewCount == 0 ? View.INVISIBLE : View.VISIBLE);
                    tvDew.setText(s);
                    return plantList;
                }))
                .subscribe(new BaseHandleSubscriber<List<PlantBean>>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saving the disposable here is what lets the next refresh cancel this
                        // load.
                        plantDisposable = d;
                    }

                    @Override
                    protected void onSuccess(List<PlantBean> plantList) {

                        // first 19 plants go to the first farm, the rest to the second
                        farmView2.setNeedShovel(plantList.size() >= 19);

                        // The first 19 plants go to the first view and the rest to the second.
                        // With 25 plants, the first view gets indices 0 to 18 and the second gets
                        // 19 to 24. With 19 or fewer, the second view gets null, although its
                        // shovel flag is already set at exactly 19.
                        farmView1.setupData(plantList.size() <= 19 ? plantList : plantList.subList(0, 19));
                        farmView2.setupData(plantList.size() <= 19 ? null : plantList.subList(19, plantList.size()));
                    }

                });
    }

    /**
     * Creates a new presenter on every call and starts its request; the result comes back through
     * SYFXDSeccuss or SYFXDFail.
     */
    public void GetSyFxd() {
        presenter = new SYFXDPresenter(this);
        presenter.GetSYFXD();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Context getcontext() {
        // Supplies the hosting activity as the presenter's context; getActivity returns null while
        // the fragment is detached.
        return getActivity();
    }

    @Override
    public void SYFXDSeccuss(String days) {
        if (FarmDayNightLayout.isLightNow()) {
            farmFxyl.setText("全网剩余产出:" + days);
        } else {
            farmFxyl.setText("全网剩余产出:" + days);
        }
    }

    @Override
    public void SYFXDFail(String msg) {
        // On failure the label is removed from the layout entirely instead of keeping earlier
        // text.
        farmFxyl.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
