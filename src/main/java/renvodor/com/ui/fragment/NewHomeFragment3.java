/*
 * Runs the shop home screen: an advert banner with a page indicator, an announcement line, a
 * horizontal category strip, and a two-column product grid. initView sets up the views and starts
 * a refresh, whose handler asks the presenter for recommended categories. The results come back
 * through the SP_TJFlView callbacks: on success the list is stored, the strip is built, the first
 * category is selected and its goods fill the grid. initData loads the banner once, and onStart
 * reloads the announcement each time the fragment starts. The buy and add-to-cart buttons on each
 * product card first fetch the goods detail, then either open the confirm-order web page or post a
 * cart request.
 */
package renvodor.com.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.AddShopCartRequest;
import renvodor.com.entity.shop.ShopDetailBean;
import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.GongG_Activity;
import renvodor.com.ui.activity.Shop_flActivity;
import renvodor.com.ui.activity.Sp_fl_CXActivity;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.activity.info.InfoDetailsActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.adapter.banner.CommBannerAdapter;
import renvodor.com.ui.model.Sp_TJfl_Model;
import renvodor.com.ui.presenter.SP_TJFlPresenter;
import renvodor.com.ui.view.SP_TJFlView;
import renvodor.com.ui.widget.IndicatorContainerView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.view.MyNewGridView;

/**
 * Implementing SP_TJFlView lets the presenter built in initView report category results back
 * through SP_FlSeccuss and SP_FlFail.
 */
public class NewHomeFragment3 extends BaseFragment implements SP_TJFlView {
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.banner)
    Banner<AdvertListBean, CommBannerAdapter<AdvertListBean>> banner;
    @BindView(R.id.home_gg)
    TextView homeGg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_home_shop_fl_hs)
    HorizontalScrollView fragmentHomeShopFlHs;
    @BindView(R.id.fragment_home_shop_fl_gv)
    MyNewGridView fragmentHomeShopFlGv;
    /**
     * Announcement stored by the onStart request; it stays null until that request succeeds, and a
     * tap on home_gg passes whatever is stored here.
     */
    InfoListBean infoListBean ;
    /**
     * Created in initView before the refresh listener that calls it is registered.
     */
    public SP_TJFlPresenter sp_tjFlPresenter ;
    /**
     * adapter_fl is rebuilt on every successful category load; its per-position state decides
     * which category shows the marker view.
     */
    MyBaseAdapter adapter_shop,adapter_fl;

    /**
     * Latest category list from SP_FlSeccuss, in the same order as the strip, so a strip position
     * is used directly as an index into it.
     */
    ArrayList<Sp_TJfl_Model> arrayList;
    @Override
    protected void initView(View view) {
        sp_tjFlPresenter = new SP_TJFlPresenter(this);

        // The two-column layout manager and the two-column inset decoration must agree on span
        // count, or the spacing falls on the wrong columns.
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = this.getItemDecoration();
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
        ((RelativeLayout.LayoutParams) (rlToolbar.getLayoutParams())).topMargin = DradetixUtils.getStatusBarHeight(getActivity());
        // Only page selection matters here: each selected banner page moves the indicator, which
        // getAdvertInfoList sizes to the advert count.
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
        // Pull-to-refresh is enabled but automatic load-more is off, and onLoadMore does nothing,
        // so only the refresh path loads data.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setDragRate(0.8f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setFooterMaxDragRate(1.0f);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refreshing re-requests the categories; the spinner is stopped in both
                // SP_FlSeccuss and SP_FlFail.
                sp_tjFlPresenter.GetSP_TJFl();
                // Scrolls the category strip horizontally back to its start, keeping y at 0.
                fragmentHomeShopFlHs.scrollTo(0, 0);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // Triggers onRefresh programmatically, so categories load on first display without a user
        // pull.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initData() {
        // Banner adverts load once per view setup, unlike the announcement, which reloads in every
        // onStart.
        this.getAdvertInfoList();

    }


    @Override
    public void onStart() {
        super.onStart();

        // Success shows the title and keeps the bean for the click handler; an error hides the
        // announcement line.
        HttpRepository.getInfoRepository().getInfoByType(getType())
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean infoBeanBean) {
                        // Concatenating with an empty string makes the argument a String, so a
                        // null title would display as the text "null".
                        homeGg.setText("" + infoBeanBean.getTitle());
                        homeGg.setVisibility(View.VISIBLE);
                        infoListBean = infoBeanBean ;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        homeGg.setVisibility(View.GONE);
                    }

                });
    }
    private int getType() {
        // Reads the "type" extra from the hosting activity's intent and falls back to 13 when the
        // extra is absent.
        return getActivity().getIntent().getIntExtra("type", 13);
    }
    /**
     * Builds a product adapter without attaching it; unlike Shop_adapter it reads the display
     * price and the mid-size cover image.
     */
    public RecyclerView.Adapter getAdapter(ArrayList<ShopItemBean> shopItemBeanArrayList) {
        CommonAdapter<ShopItemBean> adapter = new CommonAdapter<ShopItemBean>(getActivity(), R.layout.item_shop, shopItemBeanArrayList) {
            @Override
            protected void convert(ViewHolder holder, ShopItemBean o, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvDeduction = holder.getView(R.id.tv_deduction);
                TextView tvGoodName = holder.getView(R.id.tv_good_name);
                TextView tvOriginPrice = holder.getView(R.id.tv_origin_price);
                holder.setText(R.id.tv_price, "￥" + o.getDisplay_price());
                tvDeduction.setText("可获得贡献值" + o.getContribution_num());
                tvGoodName.setText(o.getGoods_name());
                ImageLoader.loadRoundImage(ivImg, o.getPic_cover_mid(), DradetixUtils.dip2px(mContext, 6));
                tvOriginPrice.setText("￥" + o.getMarket_price());
                // OR-ing in the strike-through flag keeps the paint's other flags and crosses out
                // the market price.
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyShop(o);
                    }
                });
                holder.getView(R.id.tv_add_to_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShopCart(o);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the goods detail web page for the tapped position's goods id.
                WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL, shopItemBeanArrayList.get(position).getGoods_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;

            }
        });
        return adapter;
    }

    private void getAdvertInfoList() {
        HttpRepository.getSystemRepository().getHomeAdvertList()
                .subscribe(new BaseHandleProgressSubscriber<List<AdvertListBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<AdvertListBean> advertListBeans) {
                        // A new adapter is set on each success, and the indicator gets one dot per
                        // advert.
                        banner.setAdapter(new CommBannerAdapter<AdvertListBean>(advertListBeans));
                        mIndicator.setupData(advertListBeans.size());
                    }

                });
    }
    /**
     * Called on each category selection and replaces the grid's adapter with one for that
     * category's goods; the price comes from getPrice and the image from getPicture_src.
     */
    public void Shop_adapter(final ArrayList<ShopItemBean> arrayList) {

        CommonAdapter<ShopItemBean> adapter = new CommonAdapter<ShopItemBean>(getActivity(), R.layout.item_shop, arrayList) {
            @Override
            protected void convert(ViewHolder holder, final ShopItemBean o, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvDeduction = holder.getView(R.id.tv_deduction);
                TextView tvGoodName = holder.getView(R.id.tv_good_name);
                TextView tvOriginPrice = holder.getView(R.id.tv_origin_price);
                holder.setText(R.id.tv_price, "￥" + o.getPrice());
                tvDeduction.setText("可获得贡献值" + o.getContribution_num());
                tvGoodName.setText(o.getGoods_name());
                ImageLoader.loadRoundImage(ivImg, o.getPicture_src(), DradetixUtils.dip2px(mContext, 6));
                tvOriginPrice.setText("￥" + o.getMarket_price());
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyShop(o);
                    }
                });
                holder.getView(R.id.tv_add_to_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShopCart(o);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL, arrayList.get(position).getGoods_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // The 2 is the column count and must match getLayoutManager; the inset is 10dp converted
        // to pixels.
        return new GridInsetDecoration(2, DradetixUtils.dip2px(mActivity, 10), true);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    /**
     * Builds the horizontal category strip as a single-row GridView sized to hold every category,
     * then selects the first one.
     */
    public void FL_AddAdapter( final ArrayList<Sp_TJfl_Model> arrayList){
        adapter_fl = new MyBaseAdapter(getActivity(), arrayList, new DealItem() {
            @Override
            public View DealItem(BaseAdapter baseAdapter, Context context, int position, View view, ViewGroup parent) {

                // Reads from the parameter list, which is the same list SP_FlSeccuss stored in the
                // field just before calling this method.
                Sp_TJfl_Model o = arrayList.get(position) ;
                ViewHolders holders;
                // Standard view recycling: an item view is inflated only when none is passed in,
                // and its holder travels in the view's tag.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.fragment_home_shop_fl_item,null) ;
                    holders=new ViewHolders();

                    holders.data=view.findViewById(R.id.fragment_home_shop_fl_item_tv);
                    holders.xian = view.findViewById(R.id.fragment_home_shop_fl_item_view) ;

                    view.setTag(holders);
                }else {
                    holders=(ViewHolders) view.getTag();
                }

                holders.data.setText(o.getCategory_name());

                adapter_fl.getItemClickState(position);
                // The marker view xian is shown when adapter_fl reports true for this position.
                // Otherwise it is made INVISIBLE rather than GONE, so every item keeps the same
                // measured size.
                if (adapter_fl.getItemClickState(position)){
                    holders.xian.setVisibility(View.VISIBLE);
                }else {
                    holders.xian.setVisibility(View.INVISIBLE);
                }



                return view;
            }
        });
        fragmentHomeShopFlGv.setAdapter(adapter_fl);
        // Measures the first item at its natural size with unspecified specs; this and the later
        // get(0) assume at least one category.
        View itemView = adapter_fl.getView(0, null, fragmentHomeShopFlGv);
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int horizontalSpacing = fragmentHomeShopFlGv.getRequestedHorizontalSpacing();
        // Each column takes the item width plus spacing. For example, an 80px item with 10px
        // spacing gives 90px, and 6 categories give a 540px-wide grid, which the
        // HorizontalScrollView then scrolls.
        int itemWidth = itemView.getMeasuredWidth() + horizontalSpacing;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemWidth * arrayList.size(), itemView.getMeasuredHeight());

        //设置GirdView布局参数,横向布局的关键
        fragmentHomeShopFlGv.setLayoutParams(params);
        // Fixed column width, no stretching and one column per category keep all items on one row.
        fragmentHomeShopFlGv.setColumnWidth(itemView.getMeasuredWidth());
        fragmentHomeShopFlGv.setStretchMode(GridView.NO_STRETCH);
        fragmentHomeShopFlGv.setNumColumns(arrayList.size());
        // Selects position 0, shows its goods and invalidates the strip so the marker is redrawn.
        adapter_fl.setAllItemTrueElsePosition(0);
        Shop_adapter(this.arrayList.get(0).good_list);
        adapter_fl.notifyDataSetInvalidated();
        fragmentHomeShopFlGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap repeats the same steps for the tapped position: update the selection
                // state, swap the goods adapter, redraw the strip.
                adapter_fl.setAllItemTrueElsePosition(position);
                Shop_adapter(NewHomeFragment3.this.arrayList.get(position).good_list);
                adapter_fl.notifyDataSetInvalidated();
            }
        });
    }
    @Override
    public void SP_FlSeccuss(ArrayList<Sp_TJfl_Model> arrayList) {
        // Stops the refresh spinner before rebuilding the strip from the new list.
        refreshLayout.finishRefresh();
        this.arrayList = arrayList ;
        FL_AddAdapter(arrayList);

    }

    @Override
    public void SP_FlFail(String data) {
        // Shows the failure text and ends the refresh, so the spinner does not hang.
        DradetixUtils.toast(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public Context getcontext() {
        // Gives the presenter the hosting activity as its context.
        return getActivity() ;
    }

    /**
     * Builds the confirm-order payload from the goods detail JSON and opens the order page with
     * it.
     */
    private void buyShop(final ShopItemBean o) {
        // 立即购买调接口取数据
        HttpRepository.getShopRepository().getShopDetail2(o.getGoods_id())
                .subscribe(new BaseHandleProgressSubscriber<JsonObject>(this, this) {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        Gson gson = new Gson();
                        // Round-tripping the JsonObject through Gson gives typed access to fields,
                        // while the raw object is kept and reshaped as the order payload.
                        ShopDetailBean shopDetailBean = gson.fromJson(gson.toJson(data), ShopDetailBean.class);
                        // 删除下单数据中不需要的字段
                        String[] removeItems = {"description", "shop_good_list", "img_temp_array", "goods_spec_format", "evaluates_count", "img_list", "goods_group_list", "spec_list", "sku_list"};
                        // The fields are stripped only after the bean is parsed, so the bean still
                        // holds sku_list and the other removed data.
                        for (int i = 0; i < removeItems.length; i++) {
                            data.remove(removeItems[i]);
                        }
                        // Quick purchase always orders a quantity of 1.
                        data.addProperty("num", 1);
                        // When there is no SKU the handler returns silently and no order page
                        // opens.
                        if (shopDetailBean.getSku_list() == null || shopDetailBean.getSku_list().size() <= 0) return;
                        // 将sku_list中的一个sku数据平铺到外层
                        ShopDetailBean.SkuListBean skuListBean = shopDetailBean.getSku_list().get(0);
                        // The first SKU's price, id, name and stock are copied onto the top level
                        // of the goods object.
                        data.addProperty("payMoney", skuListBean.getPrice());
                        data.addProperty("sku_id", skuListBean.getSku_id());
                        data.addProperty("sku_name", skuListBean.getSku_name());
                        data.addProperty("sku_stock", skuListBean.getStock());

                        // The payload has the shape {shop_id, shop_name, shop_logo, goods:[data]},
                        // a one-element goods list.
                        JsonObject jsonObjectActivity = new JsonObject();
                        jsonObjectActivity.addProperty("shop_id", shopDetailBean.getShop_id());
                        jsonObjectActivity.addProperty("shop_name", shopDetailBean.getShop_name());
                        jsonObjectActivity.addProperty("shop_logo", shopDetailBean.getShop_logo());
                        jsonObjectActivity.add("goods", gson.toJsonTree(Collections.singletonList(data)));

                        // The gold bean count from the detail is passed along with the serialized
                        // payload.
                        WebActivity.start(WebActivity.WEB_SHOP_CONFIRM_ORDER, gson.toJson(jsonObjectActivity), shopDetailBean.getGold_bean_num());
                    }

                });
    }

    /**
     * Fetches the goods detail only to get the first SKU, then posts a cart request for quantity 1
     * built from the list item's fields.
     */
    private void addShopCart(final ShopItemBean shopItemBean) {
        HttpRepository.getShopRepository().getShopDetail(shopItemBean.getGoods_id())
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<ShopDetailBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopDetailBean> response) {
                        // With no SKU nothing is posted and no message is shown.
                        if (response.getData().getSku_list() == null || response.getData().getSku_list().size() <= 0) return;
                        ShopDetailBean.SkuListBean skuListBean = response.getData().getSku_list().get(0);
                        AddShopCartRequest addShopCartRequest = new AddShopCartRequest(shopItemBean.getShop_id(), shopItemBean.getGoods_name(),
                                shopItemBean.getGoods_id(), shopItemBean.getGoods_name(), 1,
                                skuListBean.getSku_id(), skuListBean.getSku_name(), shopItemBean.getPrice(),
                                shopItemBean.getPicture());
                        String jsonRequest = new Gson().toJson(addShopCartRequest);
                        HttpRepository.getShopRepository().addShopCart(jsonRequest)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(NewHomeFragment3.this, NewHomeFragment3.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        // The server's response message is shown as is.
                                        DradetixUtils.toast(response.getMessage());
                                    }

                                });
                    }

                });
    }

    /**
     * Routes the shortcut icons, the search bar, the announcement and its "more" link, and the
     * category entry to their screens.
     */
    @OnClick({R.id.itv_new, R.id.itv_special_offer, R.id.itv_class, R.id.itv_iol, R.id.tv_search, R.id.home_gg, R.id.itv_daily_chemical, R.id.itv_yszq,R.id.home_fl,R.id.home_gg_gd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_new:
                WebActivity.start(WebActivity.WEB_SHOP_GOOD_CLASSIFY, "");
                break;
            case R.id.itv_special_offer:
                // The fixed category ids are passed as strings through StartShop_flActivity.
                StartShop_flActivity("161");
                break;
            case R.id.itv_class:
                StartShop_flActivity("160");
                break;
            case R.id.itv_iol:
                StartShop_flActivity("158");
                break;
            case R.id.tv_search:
                WebActivity.start(WebActivity.WEB_SHOP_SEARCH);
                break;
            case R.id.home_gg:
                // Passes the bean stored by onStart, which is null if that request never
                // succeeded.
                InfoDetailsActivity.start(infoListBean);
                break;
            case R.id.itv_daily_chemical:
                StartShop_flActivity("159");
                break;
            case R.id.itv_yszq:
                StartShop_flActivity("172");
                break;
            case R.id.home_fl:// 商城分类
                Intent intent = new Intent(getActivity(), Shop_flActivity.class);
                // Shop_flActivity receives "0" through the intent action instead of an extra.
                intent.setAction("0");
                getActivity().startActivity(intent);
                break;
           case R.id.home_gg_gd://公告更多
               Intent intent1 = new Intent(getActivity(), GongG_Activity.class);
               getActivity().startActivity(intent1);
                break;
        }
    }
    /**
     * Starts Sp_fl_CXActivity with the category id carried as the intent action, not as an extra.
     */
    public void StartShop_flActivity( String id){
        Intent intent = new Intent(getActivity(), Sp_fl_CXActivity.class);
        intent.setAction(id);
        getActivity().startActivity(intent);
    }
    /**
     * Holder for the category strip items; FL_AddAdapter assigns only data and xian.
     */
    private class ViewHolders{
        public TextView data ;
        public View xian ;
        public ImageView iv_img;
        public TextView tv_deduction;
        public TextView tv_good_name;
        public TextView tv_origin_price;
        public TextView tv_price ;
        public TextView tv_buy;
        public TextView tv_add_to_cart;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above with @BindView.
        return R.layout.new_fragment_home3;
    }
}
