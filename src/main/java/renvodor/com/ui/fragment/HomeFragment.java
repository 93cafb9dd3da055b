/*
 * Shows the shop home screen: an advert banner with a page indicator above a paged two-column grid
 * of recommended goods, each with buy and add-to-cart buttons. The base ListFragment drives paging
 * through the ListDelegate from getListDelegate and calls requestNetData. Results go back through
 * onNetResponseSuccess or onNetResponseError, and the grid adapter reads mListData. Buying fetches
 * the raw goods detail, rewrites it into an order payload for the first SKU and opens the
 * confirm-order web page. Adding to cart fetches the typed detail and posts a cart request for the
 * first SKU.
 */
package renvodor.com.ui.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.AddShopCartRequest;
import renvodor.com.entity.shop.ShopBean;
import renvodor.com.entity.shop.ShopDetailBean;
import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.adapter.banner.CommBannerAdapter;
import renvodor.com.ui.widget.IndicatorContainerView;
import renvodor.com.utils.ImageLoader;

public class HomeFragment extends ListFragment<ShopItemBean> {

    /**
     * Rotating advert banner. getAdvertInfoList gives it a new adapter on every refresh.
     */
    @BindView(R.id.banner)
    Banner<AdvertListBean, CommBannerAdapter<AdvertListBean>> banner;
    /**
     * Dot indicator kept in step with the banner. setupData sizes it to the advert count and
     * onPageSelected moves it.
     */
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The cast needs the toolbar's parent to be a RelativeLayout. The top margin is set to the
        // status bar height so the toolbar sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = DradetixUtils.getStatusBarHeight(getActivity());

        // Only page selection matters here. The selected position is forwarded so the indicator
        // highlights the same page the banner shows.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected ListDelegate<ShopItemBean> getListDelegate() {
        // Gives the base list its data source, grid layout, spacing and adapter. isRefresh is
        // passed through to the base's success and error handlers.
        return new ListDelegate<ShopItemBean>() {
            @Override
            public void requestNetData(final boolean isRefresh) {
                // Adverts reload only when refreshing. Loading a further page leaves the banner as
                // it is.
                if (isRefresh) {
                    getAdvertInfoList();
                }

                // getPage and getPageSize come from the base list, so this call asks for whichever
                // page the base is loading.
                HttpRepository.getShopRepository().getShopIndexList(getPage(), getPageSize())
                    .subscribe(new BaseHandleSubscriber<BaseResponse<ShopBean>>(HomeFragment.this) {
                        @Override
                        protected void onSuccess(BaseResponse<ShopBean> shopBeanBaseResponse) {
                            // Only the recommend list of the response reaches the grid. Any other
                            // parts of ShopBean are ignored.
                            onNetResponseSuccess(shopBeanBaseResponse.getData().getRecommend(), isRefresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError keeps the subscriber's own error handling. The failure
                            // is then reported to the list with the same isRefresh flag.
                            super.onError(t);
                            onNetResponseError(t, isRefresh);
                        }
                    });
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // Two columns. The span count must match the 2 given to GridInsetDecoration, or
                // the spacing is computed for the wrong column count.
                return new GridLayoutManager(mContext, 2);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // The 10dp gap is converted to pixels for the current density.
                return new GridInsetDecoration(2, DradetixUtils.dip2px(HomeFragment.this.mActivity, 10), true);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter holds mListData itself, so changes the base makes to that list are
                // what the grid shows. The item click handler indexes the same list.
                CommonAdapter<ShopItemBean> commonAdapter = new CommonAdapter<ShopItemBean>(HomeFragment.this.getActivity(), R.layout.item_shop, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, final ShopItemBean bean, int position) {
                        ImageView image = holder.getView(R.id.iv_img);
                        TextView tvDeduction = holder.getView(R.id.tv_deduction);
                        TextView tvOriginPrice = holder.getView(R.id.tv_origin_price);
                        TextView tvGoodName = holder.getView(R.id.tv_good_name);
                        // Prices are shown with a yen sign prefix. The deduction line is a fixed
                        // label followed by the contribution number.
                        holder.setText(R.id.tv_price, "￥" + bean.getDisplay_price());
                        tvDeduction.setText("可获得贡献值" + bean.getContribution_num());
                        tvGoodName.setText(bean.getGoods_name());
                        // The cover image is loaded with 6dp rounded corners.
                        ImageLoader.loadRoundImage(image, bean.getPic_cover_mid(), DradetixUtils.dip2px(mContext, 6));
                        tvOriginPrice.setText("￥" + bean.getMarket_price());
                        // The strike-through flag is ORed into the existing paint flags so the
                        // market price is crossed out without clearing other flags. Repeating it
                        // when a holder is rebound changes nothing.
                        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // Each click listener captures the bean of this bind. A recycled holder
                        // gets new listeners for its new item.
                        holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyShop(bean);
                            }
                        });
                        // 添加到购物车
                        holder.getView(R.id.tv_add_to_cart).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addShopCart(bean);
                            }
                        });
                    }
                };

                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position indexes mListData directly to open the goods detail
                        // page by goods id.
                        WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL, mListData.get(position).getGoods_id());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long clicks unconsumed.
                        return false;
                    }
                });

                return commonAdapter;
            }
        };
    }

    /**
     * Loads the home adverts with a progress subscriber. On success the banner gets a new adapter
     * and the indicator is sized to the same count, so dots and pages agree. An empty list sizes
     * the indicator to 0.
     */
    private void getAdvertInfoList() {
        HttpRepository.getSystemRepository().getHomeAdvertList()
            .subscribe(new BaseHandleProgressSubscriber<List<AdvertListBean>>(this, HomeFragment.this) {
                @Override
                protected void onSuccess(List<AdvertListBean> advertListBeans) {
                    banner.setAdapter(new CommBannerAdapter<>(advertListBeans));
                    mIndicator.setupData(advertListBeans.size());
                }
            });
    }

    /**
     * Fetches the goods detail as raw JSON, trims it and sends it to the confirm-order page as a
     * one-shop, one-goods order.
     */
    private void buyShop(ShopItemBean bean) {
        HttpRepository.getShopRepository().getShopDetail2(bean.getGoods_id())
            .subscribe(new BaseHandleProgressSubscriber<JsonObject>(this, HomeFragment.this) {
                @Override
                protected void onSuccess(JsonObject jsonObject) {
                    Gson gson = new Gson();
                    // The JSON is parsed into ShopDetailBean before the removals below. That keeps
                    // sku_list and the shop fields readable as typed values while the JsonObject
                    // itself is edited and sent.
                    ShopDetailBean shopDetailBean = gson.fromJson(gson.toJson(jsonObject), ShopDetailBean.class);

                    // These keys are dropped from the payload. Gson's remove returns null for an
                    // absent key, so a missing key does not fail.
                    String[] arrs = {"description", "shop_good_list", "img_temp_array", "goods_spec_format", "evaluates_count", "img_list",
                        "goods_group_list", "spec_list", "sku_list"};
                    for (int i = 0; i < arrs.length; i++) {
                        jsonObject.remove(arrs[i]);
                    }

                    // The quantity is added before the SKU check. An empty SKU list still returns
                    // without opening anything.
                    jsonObject.addProperty("num", 1);
                    // Always the first SKU with a quantity of 1. With no SKUs nothing is opened.
                    if (shopDetailBean.getSku_list() == null || shopDetailBean.getSku_list().size() == 0) {
                        return;
                    }
                    ShopDetailBean.SkuListBean skuListBean = shopDetailBean.getSku_list().get(0);
                    // payMoney is the SKU's price, not the display price shown in the grid.
                    jsonObject.addProperty("payMoney", skuListBean.getPrice());
                    // 多加的参数
                    jsonObject.addProperty("sku_id", skuListBean.getSku_id());
                    jsonObject.addProperty("sku_name", skuListBean.getSku_name());
                    jsonObject.addProperty("sku_stock", skuListBean.getStock());

                    // Builds the wrapper, for example {shop_id, shop_name, shop_logo,
                    // goods:[{trimmed detail, num:1, payMoney, sku_id, sku_name, sku_stock}]}.
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("shop_id", shopDetailBean.getShop_id());
                    jsonObject1.addProperty("shop_name", shopDetailBean.getShop_name());
                    jsonObject1.addProperty("shop_logo", shopDetailBean.getShop_logo());
                    // singletonList makes goods a JSON array with exactly one element.
                    jsonObject1.add("goods", gson.toJsonTree(Collections.singletonList(jsonObject)));

                    // The order is passed as a JSON string together with the detail's gold bean
                    // number.
                    WebActivity.start(WebActivity.WEB_SHOP_CONFIRM_ORDER, gson.toJson(jsonObject1), shopDetailBean.getGold_bean_num());
                }
            });
    }

    // 添加到购物车
    private void addShopCart(ShopItemBean shopItemBean) {
        // Uses the typed detail only to pick the first SKU. With no SKUs nothing is posted and no
        // message appears.
        HttpRepository.getShopRepository().getShopDetail(shopItemBean.getGoods_id())
            .subscribe(new BaseHandleProgressSubscriber<BaseResponse<ShopDetailBean>>(this, HomeFragment.this) {
                @Override
                protected void onSuccess(BaseResponse<ShopDetailBean> baseResponse) {
                    if (baseResponse.getData().getSku_list() != null && baseResponse.getData().getSku_list().size() > 0) {
                        ShopDetailBean.SkuListBean temp = baseResponse.getData().getSku_list().get(0);
                        // The shop, goods, price and picture fields come from the grid item, the
                        // SKU fields from the detail, and the quantity is fixed at 1.
                        AddShopCartRequest request = new AddShopCartRequest(shopItemBean.getShop_id(), shopItemBean.getGoods_name(),
                            shopItemBean.getGoods_id(), shopItemBean.getGoods_name(), 1, temp.getSku_id(), temp.getSku_name(),
                            shopItemBean.getPrice(), shopItemBean.getPic_id());
                        // The request is serialised to a JSON string and sent as the cart call's
                        // argument.
                        String json = new Gson().toJson(request);

                        HttpRepository.getShopRepository().addShopCart(json)
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(HomeFragment.this, HomeFragment.this) {
                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    // The server's message is shown as the only feedback.
                                    DradetixUtils.toast(baseResponse.getMessage());
                                }
                            });
                    }
                }
            });
    }

    /**
     * All six views share this handler, and the clicked view's id selects the page to open.
     */
    @OnClick({R.id.tv_search, R.id.itv_iol, R.id.itv_daily_chemical, R.id.itv_special_offer, R.id.itv_new,
        R.id.itv_class})
    public void onClick(View view) {
        // Search and all-classes open without arguments. Each category tile opens the classify
        // page with its own string argument.
        switch (view.getId()) {
            case R.id.tv_search:
                WebActivity.start(WebActivity.WEB_SHOP_SEARCH);
                break;
            case R.id.itv_iol:
                WebActivity.start(WebActivity.WEB_SHOP_GOOD_CLASSIFY, "0");
                break;
            case R.id.itv_daily_chemical:
                WebActivity.start(WebActivity.WEB_SHOP_GOOD_CLASSIFY, "1");
                break;
            case R.id.itv_special_offer:
                WebActivity.start(WebActivity.WEB_SHOP_GOOD_CLASSIFY, "5");
                break;
            case R.id.itv_new:
                WebActivity.start(WebActivity.WEB_SHOP_GOOD_CLASSIFY, "");
                break;
            case R.id.itv_class:
                WebActivity.start(WebActivity.WEB_SHOP_ALL_CLASS);
                break;
        }
    }

}
