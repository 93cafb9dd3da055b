/*
 * Lists planting packages and lets the user get one in two ways. The list delegate loads the whole
 * offer in one request and, as a side effect, puts the used and allowed plot counts into the
 * title. Each row offers exchange: it fetches the user's assets, lets one be picked, then asks for
 * the pay password. When a lease price is present, a row also offers lease, which asks for
 * confirmation. Both paths end in handlePlanted, which shows the server message and closes the
 * screen only when the response reports success.
 */
package renvodor.com.ui.activity.farm;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ListActivity;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.delegate.ListDelegate2;
import renvodor.com.entity.farm.AssetListBean;
import renvodor.com.entity.farm.PlantStoreBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.dialog.ConfirmDialog;
import renvodor.com.ui.dialog.InputPwdDialog;

/**
 * 种植中心: the planting packages on offer (water/waterZone). A package is planted on a free plot by
 * exchanging an asset for it (water/exchangAsset, then water/exchangeSource with the pay password)
 * or, where offered, by leasing it (watering/lease).
 */
public class PlantCenterActivity extends ListActivity<PlantStoreBean> {

    @Override
    public String setCenterTitle() {
        return getString(R.string.farm_plant_center_title);
    }

    @Override
    protected ListDelegate<PlantStoreBean> getListDelegate() {
        return new ListDelegate2<PlantStoreBean>() {
            @Override
            protected Observable<List<PlantStoreBean>> getRequestObservable(boolean isRefresh) {
                // One page holds the whole offer; the title shows the plots in use.
                return HttpRepository.getPlantRepository().getPlantCenterData()
                        .map(bean -> {
                            // Runs on every load, including refreshes, so the plot count in the
                            // title stays current; with 3 of 5 plots used, the format is filled
                            // with 3 and 5.
                            mTitleBar.setTitleText(getString(R.string.farm_plant_center_title_land,
                                    bean.getLand_num(), bean.getLand_limit()));
                            // Only the package list goes on to the delegate; the plot counts are
                            // used just for the title.
                            return bean.getList();
                        });
            }

            @Override
            public boolean isEnableLoadMore() {
                // Paging stays off because the single request already returns the whole offer.
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<PlantStoreBean>(mContext, R.layout.activity_farm_plant_center_item, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, PlantStoreBean bean, int position) {
                        ((ImageView) holder.getView(R.id.iv_plant)).setImageResource(bean.getPlantImg());
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.setText(R.id.tv_release, getString(R.string.farm_plant_release,
                                bean.getTotal_release(), bean.getPer_water(), bean.getDays()));
                        holder.setText(R.id.tv_price, getString(R.string.farm_plant_price, bean.getPrice()));
                        // Each bind sets a fresh listener that captures this row's bean, so a
                        // recycled row never acts on the package it showed before.
                        holder.getView(R.id.tv_exchange).setOnClickListener(v -> chooseAsset(bean));
                        // A null or empty lease price means the package cannot be leased, so the
                        // button is hidden; its listener is still set, but a gone view receives no
                        // clicks.
                        boolean leasable = !TextUtils.isEmpty(bean.getLease_price());
                        holder.getView(R.id.tv_lease).setVisibility(leasable ? View.VISIBLE : View.GONE);
                        holder.getView(R.id.tv_lease).setOnClickListener(v -> confirmLease(bean));
                    }
                };
            }
        };
    }

    /**
     * Lists the assets the package can be exchanged with; the one picked is paid after the pay
     * password.
     */
    private void chooseAsset(PlantStoreBean plant) {
        // The asset list is fetched again on every tap, so the amounts in the labels are current.
        HttpRepository.getPlantRepository().getPlantExchangeAssetList()
                .subscribe(new BaseHandleProgressSubscriber<List<AssetListBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<AssetListBean> assets) {
                        // With no assets the dialog still opens, showing only the title with the
                        // price.
                        String[] items = new String[assets.size()];
                        for (int i = 0; i < items.length; i++) {
                            items[i] = getString(R.string.farm_plant_asset, assets.get(i).getName(), assets.get(i).getNum());
                        }
                        // Picking item which selects assets.get(which); its id, the package's
                        // source id as text and the password entered next form the exchange
                        // request.
                        new AlertDialog.Builder(PlantCenterActivity.this)
                                .setTitle(getString(R.string.farm_plant_choose_asset, plant.getPrice()))
                                .setItems(items, (dialog, which) -> new InputPwdDialog(pwd ->
                                        handlePlanted(HttpRepository.getPlantRepository()
                                                .exchangePlant(assets.get(which).getId(), String.valueOf(plant.getSource_id()), pwd)))
                                        .showDialog())
                                .show();
                    }
                });
    }

    private void confirmLease(PlantStoreBean plant) {
        // The message names the lease price and the package; only confirming sends the lease
        // request for the package's source id.
        new ConfirmDialog(this, getString(R.string.farm_plant_lease_confirm, plant.getLease_price(), plant.getName()),
                () -> handlePlanted(HttpRepository.getPlantRepository().rentPlant(String.valueOf(plant.getSource_id()))))
                .showDialog();
    }

    /**
     * Both calls answer the raw response: a refusal is shown and the screen stays; once planted it
     * closes, and the farm reloads its plants on resume.
     */
    private void handlePlanted(Observable<BaseResponse> request) {
        // onSuccess means the request completed; the body's isSuccess decides whether the plant
        // was placed, and a refusal keeps the screen so another option can be tried.
        request.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                DradetixUtils.toast(response.getMessage());
                if (response.isSuccess()) {
                    finish();
                }
            }
        });
    }
}
