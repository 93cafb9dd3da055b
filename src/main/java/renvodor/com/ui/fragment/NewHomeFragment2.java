/*
 * Builds a shopping home screen: an advert banner with a page indicator, a notice line, a native
 * ad, a horizontally scrolling row of product categories with a grid of the chosen category's
 * products, and shortcut buttons that open other screens. initData loads the banner once, while
 * every onStart reloads the categories through SP_TJFlPresenter, the notice through the info
 * repository, and the native ad. The presenter answers through SP_FlSeccuss, which stores the list
 * in arrayList and builds the category grid. Selecting a category rebuilds the product grid from
 * that category's good_list. Each product cell can start a purchase or add to cart, and both first
 * fetch the goods detail to pick its first sku.
 */
package renvodor.com.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAd;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.Globle;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.advert.AdvertListBean;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.AddShopCartRequest;
import renvodor.com.entity.shop.ShopDetailBean;
import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.FJSJActivity;
import renvodor.com.ui.activity.GongG_Activity;
import renvodor.com.ui.activity.JRPHActivity;
import renvodor.com.ui.activity.Shop_flActivity;
import renvodor.com.ui.activity.Sp_fl_CXActivity;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.activity.info.InfoDetailsActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.adapter.banner.CommBannerAdapter;
import renvodor.com.ui.model.Sp_TJfl_Model;
import renvodor.com.ui.presenter.SP_TJFlPresenter;
import renvodor.com.ui.view.SP_TJFlView;
import renvodor.com.ui.widget.IndicatorContainerView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.QrCodeUtils;
import renvodor.com.view.MyNewGridView;

/**
 * Acts as the SP_TJFlView for its own presenter, so SP_FlSeccuss, SP_FlFail and getcontext are
 * called back by SP_TJFlPresenter rather than by this class.
 */
public class NewHomeFragment2 extends BaseFragment implements SP_TJFlView {
    /**
     * ButterKnife routes clicks on every listed id to onClick; an id listed here with no matching
     * case in the switch does nothing.
     */
    @OnClick({
    2131231326,
    R.id.home_gg,
    R.id.home_gg_gd,
    R.id.home_sys,
    R.id.tv_search,
    R.id.itv_fjsj,
    R.id.itv_gdsp,
    R.id.itv_iol,
    R.id.itv_zxkf,
    R.id.itv_drjj,
    R.id.itv_ggfh,
    R.id.itv_yyzx,
    R.id.itv_ztph,
    R.id.itv_yszq
    })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.itv_fjsj:
            DradetixUtils.startActivity(FJSJActivity.class);
            break;
        case R.id.home_gg:
            // Opens whatever notice infoListBean holds at click time; that field is only set when
            // the onStart notice request succeeds.
            InfoDetailsActivity.start(infoListBean);
            break;

        case R.id.home_gg_gd:
            Intent intent = new Intent(getActivity(), GongG_Activity.class);
            getActivity().startActivity(intent);
            break;
        case R.id.home_sys:
            QrCodeUtils.startScan(getActivity(), this);

            break;

        case R.id.tv_search:
            WebActivity.start(WebActivity.WEB_SHOP_SEARCH);
            break;

        case R.id.itv_zxkf:
            Meiqia();
            break;

        case R.id.itv_drjj:
            InfoActivity.start(InfoType.DRJJ);
            break;

        case R.id.itv_ggfh:
            InfoActivity.start2(InfoType.GGFH);
            break;

        case R.id.itv_yyzx:
            InfoActivity.start(InfoType.YYZX);
            break;

        case R.id.itv_ztph:
           Intent intent_jr = new Intent(getActivity(), JRPHActivity.class);
            intent_jr.putExtra("type", "1");
            getActivity().startActivity(intent_jr);
            break;
        case R.id.itv_yszq:
            // The category code is handed to Sp_fl_CXActivity as the intent action by
            // StartShop_flActivity; itv_iol does the same with another code.
            StartShop_flActivity("172");
            break;
        case R.id.itv_iol:
            StartShop_flActivity("158");
            break;
        case R.id.itv_gdsp:
            Intent intent2 = new Intent(getActivity(), Shop_flActivity.class);
            // Unlike StartShop_flActivity, this opens Shop_flActivity, still carrying the code in
            // the intent action, here "0".
            intent2.setAction("0");
            getActivity().startActivity(intent2);
            break;
        }
    }

    /**
     * Opens the customer-service chat in three steps: storage permissions are requested, then the
     * SDK is initialised, and only after init succeeds is the chat screen started with the user's
     * details.
     */
    public void Meiqia() {
        // The user is read before the asynchronous permission and init steps, so Globle.authBean
        // must already be set when the button is pressed; the callbacks use this captured value.
        UserInfoBean userInfoBean = Globle.authBean.getUser();
        mRxPermission = new RxPermissions(this);
        //向美洽传递消息
        mRxPermission
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // RxPermissions emits true only when both storage permissions are granted;
                        // otherwise a toast asks the user to enable storage permission and nothing
                        // else happens.
                        if (aBoolean) {


                            MQConfig.init(getActivity(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                                @Override
                                public void onSuccess(String clientId) {
                                    // Name, phone and address are sent as client info, and the
                                    // phone number is also set as the customized id.
                                    HashMap<String, String> clientInfo = new HashMap<>();
                                    clientInfo.put("name", userInfoBean.getName());
                                    clientInfo.put("tel", userInfoBean.getPhone());
                                    clientInfo.put("address", userInfoBean.getAddress());
                                    Intent intent = new MQIntentBuilder(getActivity())
                                            .setCustomizedId(userInfoBean.getPhone())
                                            .updateClientInfo(clientInfo)
                                            .build();
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    // An init failure shows the SDK's message and starts no chat.
                                    DradetixUtils.toast(message);
                                }
                            });
                        } else {
                            DradetixUtils.toast("请打开存储权限");
                        }
                    }
                });
    }



    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.banner)
    Banner<AdvertListBean, CommBannerAdapter<AdvertListBean>> banner;
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.fragment_home_shop_fl_gv)
    MyNewGridView fragmentHomeShopFlGv;
    @BindView(R.id.fragment_home_shop_fl_hs)
    HorizontalScrollView fragmentHomeShopFlHs;
    @BindView(R.id.fragment_home_shop_list_gv)
    MyNewGridView fragmentHomeShopListGv;
    @BindView(R.id.home_gg)
    TextView homeGg;
    /**
     * Category grid adapter; recreated by each FL_AddAdapter call and read from inside its own
     * item callback for the click state.
     */
    MyBaseAdapter adapter_fl;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void initView(View convertView) {
        // The presenter is created here, and getshop, called from onStart, dereferences it.
        sp_tjFlPresenter = new SP_TJFlPresenter(this);
        // Pushes the toolbar down by the status bar height so it starts below the status bar; the
        // params object is edited in place.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlToolbar.getLayoutParams();
        linearParams.topMargin = DradetixUtils.getStatusBarHeight(getActivity());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with the banner; the indicator's item count is set
                // by getAdvertInfoList.
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    @Override
    protected void initData() {
        // Only the banner is loaded here; the categories, notice and ad are reloaded in onStart
        // instead.
        getAdvertInfoList();
    }

    public SP_TJFlPresenter sp_tjFlPresenter;
    /**
     * Category list from the last SP_FlSeccuss; FL_AddAdapter and its click listener index into it
     * by grid position, so it must be the same list the grid shows.
     */
    ArrayList<Sp_TJfl_Model> arrayList;

    public void getshop() {
        sp_tjFlPresenter.GetSP_TJFl();
    }

    private int getType(){
        // Reads the int extra "type" from the hosting activity's intent, falling back to 13; the
        // value picks which info type onStart loads for the notice line.
        return getActivity().getIntent().getIntExtra("type", 13) ;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen refetches the categories, notice and ad
        // and rebuilds those views.
        getshop();
        HttpRepository.getInfoRepository().getInfoByType(getType() )
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {

                    @Override
                    protected void onSuccess(InfoListBean bean) {
                        // On success the title is shown and the bean kept for the home_gg click;
                        // on error the line is hidden, but infoListBean keeps any earlier value.
                        homeGg.setText("" + bean.getTitle());
                        homeGg.setVisibility(View.VISIBLE);
                        infoListBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        homeGg.setVisibility(View.GONE);
                    }
                });
        iniYSGG();
    }


    public void iniYSGG() {
        // A new ad object is created and loaded into container on each call, which means on each
        // onStart.
        ZjNativeExpressAd zjNativeExpressAd = new ZjNativeExpressAd(getActivity(),
                Globle.XXLid, //广告位ID
                new ZjNativeExpressAdListener() {  //回调
                    @Override
                    public void onZjAdClosed() {
                        Log.d("ZjNativeExpressAd", "onZjAdClose");
                    }

                    @Override
                    public void onZjAdLoaded() {
                        Log.d("ZjNativeExpressAd", "onZjAdLoaded");

                    }

                    @Override
                    public void onZjAdShow() {
                        Log.d("ZjNativeExpressAd", "onZjAdShow");

                    }

                    @Override
                    public void onZjAdClicked() {
                        Log.d("ZjNativeExpressAd", "onZjAdClicked");
                    }

                    @Override
                    public void onZjAdError(ZjAdError zjAdError) {

                        // The other callbacks only log; errors are also shown to the user as a
                        // toast with the SDK's message.
                        Log.d("ZjRewardVideoAd", "onZjAdError..." + "code = " + zjAdError.getErrorCode() + " & msg = " + zjAdError.getErrorMsg());
                        DradetixUtils.toast(zjAdError.getErrorMsg());
                    }

                },container  // 广告容器
        );
        zjNativeExpressAd.setAutoPlay(true);
        zjNativeExpressAd.loadAd();        //开始请求广告
    }

    private void getAdvertInfoList() {
        HttpRepository.getSystemRepository().getHomeAdvertList()
                .subscribe(new BaseHandleProgressSubscriber<List<AdvertListBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<AdvertListBean> respond) {
                        // The indicator is sized to the advert count so its entries match the
                        // banner pages reported through onPageSelected.
                        banner.setAdapter(new CommBannerAdapter(respond));
                        mIndicator.setupData(respond.size());
                    }
                });
    }


    /**
     * Builds the category row; it expects a non-empty list, since the first item is measured and
     * the first category is selected right away.
     */
    public void FL_AddAdapter(ArrayList<Sp_TJfl_Model> list) {
        adapter_fl = new MyBaseAdapter(getActivity(), list,
                new DealItem() {
                    @Override
                    public View DealItem(BaseAdapter baseAdapter,
                                         Context context, int i, View convertView,
                                         ViewGroup viewGroup) {
                        // View-holder recycling: a new cell inflates the layout and caches its
                        // views in the tag, and a recycled cell reuses them.
                        ViewHolder viewholder = null;

                        if (convertView == null) {
                            convertView = LayoutInflater.from(context).inflate(
                                    R.layout.fragment_home_shop_fl_item, null);
                            viewholder = new ViewHolder();
                            viewholder.data = (TextView) convertView.findViewById(R.id.fragment_home_shop_fl_item_tv);
                            viewholder.xian = (View) convertView.findViewById(R.id.fragment_home_shop_fl_item_view);
                            convertView.setTag(viewholder);
                        } else {
                            viewholder = (ViewHolder) convertView.getTag();

                        }
                        Sp_TJfl_Model item = list.get(i);
                        viewholder.data.setText(item.getCategory_name());

                        adapter_fl.getItemClickState(i);

                        // The view xian is visible only for positions whose click state is true;
                        // setAllItemTrueElsePosition plus notifyDataSetInvalidated keep that state
                        // and the drawing in step with the selection.
                        if (adapter_fl.getItemClickState(i)) {
                            viewholder.xian.setVisibility(View.VISIBLE);
                        } else {

                            viewholder.xian.setVisibility(View.INVISIBLE);
                        }
                        return convertView;
                    }
                }
        );
        fragmentHomeShopFlGv.setAdapter(adapter_fl);
        // Measures one cell to size the grid as a single row wide enough for all categories, which
        // lets the surrounding horizontal scroll view scroll. Example: a cell 120px wide with 10px
        // spacing and 6 categories gives a grid 130 × 6 = 780px wide, with 6 columns of 120px and
        // no stretching.
        View view = adapter_fl.getView(0, null, fragmentHomeShopFlGv);
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int columnspaing = fragmentHomeShopFlGv.getRequestedHorizontalSpacing();
            int width = view.getMeasuredWidth() + columnspaing;
            int height = view.getMeasuredHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * list.size(), height);
            fragmentHomeShopFlGv.setLayoutParams(params);
            fragmentHomeShopFlGv.setColumnWidth(view.getMeasuredWidth());
            fragmentHomeShopFlGv.setStretchMode(GridView.NO_STRETCH);
            fragmentHomeShopFlGv.setNumColumns(list.size());
            // Selects the first category and fills the product grid with its goods before any tap.
            adapter_fl.setAllItemTrueElsePosition(0);
            Shop_adapter(arrayList.get(0).good_list, arrayList.get(0));
            adapter_fl.notifyDataSetInvalidated();
            fragmentHomeShopFlGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap moves the selection, rebuilds the product grid for the tapped category and
                // redraws the row so the xian view follows the tap.
                adapter_fl.setAllItemTrueElsePosition(position);
                    Shop_adapter(arrayList.get(position).good_list, arrayList.get(position));
                adapter_fl.notifyDataSetInvalidated();

            }
        });
        }
    }

    MyBaseAdapter adapter_shop;

    /**
     * Replaces the product grid's adapter each time a category is chosen; model decides which
     * reward line each cell shows.
     */
    public void Shop_adapter(ArrayList<ShopItemBean> shopItemBeans, Sp_TJfl_Model model) {
        adapter_shop = new MyBaseAdapter(getActivity(), shopItemBeans,
                (baseAdapter, context, i, convertView, viewGroup) -> {
                    ViewHolder viewholder = null;

                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(
                                R.layout.item_shop, null);
                        viewholder = new ViewHolder();
                        viewholder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                        viewholder.tv_deduction = (TextView) convertView.findViewById(R.id.tv_deduction);
                        viewholder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
                        viewholder.tv_origin_price = (TextView) convertView.findViewById(R.id.tv_origin_price);
                        viewholder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
                        viewholder.tv_add_to_cart = (TextView) convertView.findViewById(R.id.tv_add_to_cart);
                        viewholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);


                        convertView.setTag(viewholder);
                    } else {
                        viewholder = (ViewHolder) convertView.getTag();

                    }
                    ShopItemBean shopItemBean = shopItemBeans.get(i);

                    // Prices are prefixed with the fullwidth currency sign U+FFE5, and the market
                    // price below is also struck through.
                    viewholder.tv_price.setText("\uFFE5" + shopItemBean.getPrice());
                    // When model.is_duihuan is set, the cell shows gold_bean_percent as a bean
                    // deduction amount; otherwise it shows the contribution number that can be
                    // earned.
                    if (model.is_duihuan) {
                        viewholder.tv_deduction.setText("银豆抵扣数量:" + shopItemBean.getGold_bean_percent());
                    } else {
                        viewholder.tv_deduction.setText("可获得贡献值" + shopItemBean.getContribution_num());
                    }
                    viewholder.tv_good_name.setText(shopItemBean.getGoods_name());
                    ImageLoader.loadRoundImage(viewholder.iv_img, shopItemBean.getPicture_src(), DradetixUtils.dip2px(context, 6));
                    viewholder.tv_origin_price.setText("\uFFE5" + shopItemBean.getMarket_price());
                    // OR-ing keeps the paint's other flags, and setting the same flag again on a
                    // recycled cell changes nothing.
                    viewholder.tv_origin_price.getPaint().setFlags(viewholder.tv_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Listeners are set on every bind so a recycled cell acts on the item it now
                    // shows.
                    viewholder.tv_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyShop(shopItemBean);
                        }
                    });
                    viewholder.tv_add_to_cart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addShopCart(shopItemBean);
                        }
                    });
                    return convertView;
                }
        );
        fragmentHomeShopListGv.setAdapter(adapter_shop);
        fragmentHomeShopListGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping elsewhere on a cell opens the goods detail page for that item's
                // goods_id.
                WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL, shopItemBeans.get(position).getGoods_id());
            }
        });
    }

    @Override
    public void SP_FlSeccuss(ArrayList<Sp_TJfl_Model> data) {
        // The list is stored before FL_AddAdapter runs because that method reads arrayList for the
        // initial selection and for taps, not only its argument.
        arrayList = data;
        // The scroll is reset to the start before the categories are rebuilt.
        fragmentHomeShopFlHs.scrollTo(0, 0);
        FL_AddAdapter(data);
    }

    @Override
    public void SP_FlFail(String msg) {
        // A presenter failure only shows the message; the existing grids stay as they were.
        DradetixUtils.toast(msg);
    }

    @Override
    public Context getcontext() {
        // Gives the presenter the hosting activity as its context.
        return getActivity();

    }

    /**
     * Buy-now path: fetches the raw goods detail, trims it into a single order line and opens the
     * confirm-order page with it.
     */
    private void buyShop(ShopItemBean shopItemBean) {
        HttpRepository.getShopRepository().getShopDetail2(shopItemBean.getGoods_id())
                .subscribe(new BaseHandleProgressSubscriber<JsonObject>(this, this) {
                    @Override
                    protected void onSuccess(JsonObject respond) {
                        Gson gson = new Gson();
                        // The JSON is parsed into ShopDetailBean before any keys are removed, so
                        // the bean still holds sku_list and the shop fields after the JSON is
                        // trimmed.
                        ShopDetailBean detailBean = gson.fromJson(gson.toJson(respond), ShopDetailBean.class);
                        String[] delete = new String[]{
                                "description",
                                "shop_good_list",
                                "img_temp_array",
                                "goods_spec_format",
                                "evaluates_count",
                                "img_list",
                                "goods_group_list",
                                "spec_list",
                                "sku_list"
                        };
                        // The listed bulky fields are dropped from the goods JSON that becomes the
                        // order line, and the quantity is fixed at 1.
                        for (String s : delete) {
                            respond.remove(s);
                        }
                        respond.addProperty("num", 1);
                        // Only the first sku is ever used. With no sku nothing is opened.
                        if (detailBean.getSku_list() == null || detailBean.getSku_list().isEmpty()) {
                            return;
                        }
                        ShopDetailBean.SkuListBean sku = detailBean.getSku_list().get(0);
                        // Copies the first sku's price, id, name and stock onto the order line.
                        respond.addProperty("payMoney", sku.getPrice());
                        respond.addProperty("sku_id", sku.getSku_id());
                        respond.addProperty("sku_name", sku.getSku_name());
                        respond.addProperty("sku_stock", sku.getStock());
                        // The payload is one shop object with its id, name and logo and a goods
                        // array holding the single trimmed line, e.g.
                        // {"shop_id":…,"goods":[{…,"num":1,"sku_id":…}]}; the goods' gold bean
                        // number is passed alongside.
                        JsonObject map = new JsonObject();
                        map.addProperty("shop_id", detailBean.getShop_id());
                        map.addProperty("shop_name", detailBean.getShop_name());
                        map.addProperty("shop_logo", detailBean.getShop_logo());
                        map.add("goods", gson.toJsonTree(Collections.singletonList(respond)));
                        WebActivity.start(WebActivity.WEB_SHOP_CONFIRM_ORDER, gson.toJson(map), detailBean.getGold_bean_num());
                    }
                });
    }

    /**
     * Add-to-cart path: fetches the typed goods detail only to learn its first sku, then posts a
     * cart request for one unit.
     */
    private void addShopCart(ShopItemBean shopItemBean) {
        HttpRepository.getShopRepository().getShopDetail(shopItemBean.getGoods_id())
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<ShopDetailBean>>(this, this) {

                    @Override
                    protected void onSuccess(BaseResponse<ShopDetailBean> respond) {
                        // With no sku, the cart request is skipped and no message is shown.
                        if (respond.getData().getSku_list() != null && respond.getData().getSku_list().size() > 0) {
                            ShopDetailBean.SkuListBean sku_list = respond.getData().getSku_list().get(0);
                            // Shop, goods and price come from the list item and the sku from the
                            // fetched detail; the quantity is 1.
                            AddShopCartRequest cartRequest = new AddShopCartRequest(
                                    shopItemBean.getShop_id(),
                                    shopItemBean.getGoods_name(),
                                    shopItemBean.getGoods_id(),
                                    shopItemBean.getGoods_name(),
                                    1,
                                    sku_list.getSku_id(),
                                    sku_list.getSku_name(),
                                    shopItemBean.getPrice(),
                                    shopItemBean.getPicture()
                            );
                            String s = new Gson().toJson(cartRequest);
                            HttpRepository.getShopRepository().addShopCart(s)
                                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(NewHomeFragment2.this, NewHomeFragment2.this) {
                                        @Override
                                        protected void onSuccess(BaseResponse respond) {
                                            DradetixUtils.toast(respond.getMessage());
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shared by both grids: category cells fill only data and xian, and product cells fill only
     * the remaining fields.
     */
    private class ViewHolder {

        public TextView data;
        public View xian;
        public ImageView iv_img;
        public TextView tv_buy;
        public TextView tv_good_name;
        public TextView tv_origin_price;
        public TextView tv_deduction;
        public TextView tv_add_to_cart;
        public TextView tv_price;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, holding all the views bound above.
        return R.layout.new_fragment_home4;
    }

    /**
     * Last notice loaded in onStart, opened by the home_gg click.
     */
    InfoListBean infoListBean;
    /**
     * Opens Sp_fl_CXActivity with the given category code carried as the intent action rather than
     * as an extra.
     */
    public void StartShop_flActivity(String type) {
        Intent intent = new Intent(getActivity(), Sp_fl_CXActivity.class);
        intent.setAction(type);
        getActivity().startActivity(intent);
    }
}
