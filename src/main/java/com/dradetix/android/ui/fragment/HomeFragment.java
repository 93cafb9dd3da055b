/*
 * Shows the shop home screen: an advert banner with a page indicator, shortcut views that open
 * WebActivity pages, and a two-column paged grid of recommended goods from the shop API.
 * ListFragment drives paging through the ListDelegate from getListDelegate, whose requestData
 * reloads the banner only on refresh and passes each page to handleListData or handleListError.
 * Each goods card offers buy and add-to-cart actions. Both first fetch the goods detail and use
 * its first SKU, and neither goes further when the detail has no SKUs. Tapping a card opens that
 * goods page by id.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.util.ImageLoader;
import com.dradetix.android.entity.advert.AdvertListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.AddShopCartRequest;
import com.dradetix.android.entity.shop.ShopBean;
import com.dradetix.android.entity.shop.ShopDetailBean;
import com.dradetix.android.entity.shop.ShopItemBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.ui.widget.IndicatorContainerView;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.util.ActivityUtils;
import com.dradetix.baseproject.util.AppUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

import renvodor.com.R;

/**
 * 商城 首页
 */
public class HomeFragment extends ListFragment<ShopItemBean> {
    /**
     * The banner's page changes are forwarded to mIndicator in initView so the indicator follows
     * the visible advert.
     */
    @BindView(R.id.banner)
    Banner<AdvertListBean, CommBannerAdapter<AdvertListBean>> banner;
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The existing params object is edited in place, moving the toolbar down by the status bar
        // height so it sits below the status bar area.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight(getActivity());

        // Only page selection matters here; the indicator is told each newly selected position,
        // and scroll callbacks are left empty.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each successful call replaces the banner adapter and sizes the indicator to the advert
     * count, so both stay in step. For example, three adverts give three banner pages and
     * setupData(3).
     */
    private void getAdvertInfoList() {
        ApiManager.getAdvertApi().getAdvertList().subscribe(
                new ApiObserver<List<AdvertListBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<AdvertListBean> advertListBeans) {
                        banner.setAdapter(new CommBannerAdapter<>(advertListBeans));
                        mIndicator.setupData(advertListBeans.size());
                    }
                }
        );
    }

    @OnClick({R.id.tv_search, R.id.itv_iol, R.id.itv_daily_chemical,
            R.id.itv_special_offer, R.id.itv_new, R.id.itv_class})
    public void onClick(View view) {
        // Four shortcuts open WebActivity with code 2008 and a category argument, where itv_new
        // passes an empty string. Class and search use codes 2002 and 2001 with no argument, and
        // ids without a case do nothing.
        switch (view.getId()) {
            case R.id.itv_iol:
                WebActivity.start(2008, "0");
                break;
            case R.id.itv_daily_chemical:
                WebActivity.start(2008, "1");
                break;
            case R.id.itv_special_offer:
                WebActivity.start(2008, "5");
                break;
            case R.id.itv_new:
                WebActivity.start(2008, "");
                break;
            case R.id.itv_class:
                WebActivity.start(2002);
                break;
            case R.id.tv_search:
                WebActivity.start(2001);
                break;
        }
    }

    @Override
    protected ListDelegate<ShopItemBean> getListDelegate() {
        return new ListDelegate<ShopItemBean>() {

            @Override
            public void requestData(final boolean isRefresh) {
                // Adverts reload only on refresh, so loading later pages leaves the banner as it
                // is.
                if (isRefresh) {
                    getAdvertInfoList();
                }
                // getPage and getPageSize come from ListFragment, and the same isRefresh flag is
                // carried into both the success and error handlers.
                ApiManager.getShopApi().getShopList(getPage(), getPageSize())
                        .subscribe(new RequestObserver<BaseResponse<ShopBean>>(HomeFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<ShopBean> result) {
                                // Only the recommend list of the response goes into the grid.
                                handleListData(result.getData().getRecommend(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so RequestObserver's own error handling
                                // happens before the list is told of the failure.
                                super.onError(e);
                                handleListError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built on datas, the list held by ListFragment, so positions in
                // the item click handler index the same list that handleListData fills.
                MultiItemTypeAdapter<ShopItemBean> adapter = new CommonAdapter<ShopItemBean>(getActivity(),
                        R.layout.item_shop, datas) {
                    @Override
                    protected void convert(ViewHolder holder, ShopItemBean shopItemBean,
                                           int position) {
                        ImageView iv = holder.getView(R.id.iv_img);
                        TextView tvGiveZ = holder.getView(R.id.tv_deduction);
                        TextView tvTitle = holder.getView(R.id.tv_good_name);
                        TextView tvOldPrice = holder.getView(R.id.tv_origin_price);
                        // Prices are shown as the yuan sign followed by the raw value from the
                        // bean; the market price below is drawn struck through as the old price.
                        holder.setText(R.id.tv_price, "￥" + shopItemBean.getDisplay_price());
                        tvGiveZ.setText("可获得贡献值" + shopItemBean.getContribution_num());
                        tvTitle.setText(shopItemBean.getGoods_name());
                        // Cover images get corners rounded by 6dp converted to pixels.
                        ImageLoader.loadRoundImage(iv,
                                shopItemBean.getPic_cover_mid(),
                                ActivityUtils.dp2px(mContext, 6));
                        tvOldPrice.setText("￥" + shopItemBean.getMarket_price());
                        // Strike-through is added to the paint's existing flags, so anti-aliasing
                        // and the other flags on this view's paint are kept.
                        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // New listeners are set on every bind, replacing those of the item the
                        // holder showed before, so a recycled holder always acts on its current
                        // item.
                        holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyShop(shopItemBean);
                            }
                        });
                        holder.getView(R.id.tv_add_to_cart).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addShopCart(shopItemBean);
                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Tapping a card opens WebActivity with code 2000 and the goods id of the
                        // tapped position.
                        WebActivity.start(2000,
                                datas.get(position).getGoods_id());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // Two columns, matching the span count of 2 given to GridInsetDecoration.
                return new GridLayoutManager(context, 2);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                return new GridInsetDecoration(2, ActivityUtils.dp2px(mActivity, 10), true);
            }
        };
    }

    /**
     * 加入购物车
     */
    private void addShopCart(final ShopItemBean bean) {
        // Runs two requests in sequence: the detail call supplies the first SKU, then the cart
        // request is sent as JSON. A null or empty SKU list ends it with no cart request and no
        // message.
        ApiManager.getShopApi().getGoodsDetail(bean.getGoods_id())
                .subscribe(new ApiObserver<BaseResponse<ShopDetailBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopDetailBean> result) {
                        if (result.getData().getSku_list() != null && result.getData().getSku_list().size() > 0) {
                            ShopDetailBean.SkuListBean skuListBean = result.getData().getSku_list().get(0);
                            // The goods name fills two argument positions and the quantity is
                            // fixed at 1. Shop id, goods id, price and picture id come from the
                            // list item, while the SKU id and name come from the detail.
                            final AddShopCartRequest request = new AddShopCartRequest(bean.getShop_id(),
                                    bean.getGoods_name(), bean.getGoods_id(), bean.getGoods_name(), 1,
                                    skuListBean.getSku_id(), skuListBean.getSku_name(), bean.getPrice(),
                                    bean.getPic_id());
                            String json = new Gson().toJson(request);
                            ApiManager.getShopApi().addShopCart(json)
                                    .subscribe(new ApiObserver<BaseResponse>(HomeFragment.this, HomeFragment.this) {
                                        @Override
                                        protected void onSuccess(BaseResponse s) {
                                            // The server's message is shown as given, whatever it
                                            // says.
                                            AppUtils.showToast(s.getMessage());
                                        }
                                    });
                        }
                    }
                });


    }

    /**
     * 购买
     */
    private void buyShop(ShopItemBean bean) {
        // The detail is fetched as raw JSON so the goods object can be forwarded after trimming,
        // instead of being rebuilt field by field.
        ApiManager.getShopApi().getGoodsDetailJson(bean.getGoods_id())
                .subscribe(new ApiObserver<JsonObject>(this, this) {
                    @Override
                    protected void onSuccess(JsonObject s) {
                        Gson gson = new Gson();
                        // Converting s back to a string and parsing it gives a typed copy for
                        // reading the SKU and shop fields, while s itself stays editable.
                        ShopDetailBean detail = gson.fromJson(gson.toJson(s), ShopDetailBean.class);
                        // These fields are removed from the goods object before it is embedded.
                        // The typed copy was parsed first, so it still has sku_list.
                        String[] removeArr = {"description", "shop_good_list",
                                "img_temp_array", "goods_spec_format", "evaluates_count",
                                "img_list", "goods_group_list", "spec_list", "sku_list"};
                        for (String sd : removeArr) {
                            s.remove(sd);
                        }
                        s.addProperty("num", 1);
                        // With no SKU nothing is opened, and the trimmed s is simply discarded.
                        if (detail.getSku_list() == null || detail.getSku_list().isEmpty()) {
                            return;
                        }
                        // The first SKU fills the purchase fields. For example, the result is
                        // {shop_id, shop_name, shop_logo, goods:[{...remaining goods fields,
                        // num:1, payMoney, sku_id, sku_name, sku_stock}]}, with payMoney taken
                        // from that SKU's price.
                        ShopDetailBean.SkuListBean skuListBean = detail.getSku_list().get(0);
                        s.addProperty("payMoney", skuListBean.getPrice());
                        s.addProperty("sku_id", skuListBean.getSku_id());
                        s.addProperty("sku_name", skuListBean.getSku_name());
                        s.addProperty("sku_stock", skuListBean.getStock());
                        JsonObject data = new JsonObject();
                        data.addProperty("shop_id", detail.getShop_id());
                        data.addProperty("shop_name", detail.getShop_name());
                        data.addProperty("shop_logo", detail.getShop_logo());
                        data.add("goods", gson.toJsonTree(Collections.singletonList(s)));
                        // The assembled order JSON goes to WebActivity with code 2003 together
                        // with the detail's gold bean number.
                        WebActivity.start(2003, gson.toJson(data), detail.getGold_bean_num());
                    }
                });
    }

    /**
     * Both progress overloads go to ProgressBarHelper, and the cancelable one passes its tag
     * along.
     */
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String cancelableTag) {
        ProgressBarHelper.showCancelable(this, cancelableTag);
    }
}
