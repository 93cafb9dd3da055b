/*
 * Shows the shopping cart as a list of shops, each holding its goods, with a bottom bar that has
 * select-all, a total price and one action button. The edit toggle switches between settle mode,
 * where the action sends the chosen goods to checkout, and delete mode, where it deletes them. Row
 * listeners and observers in this package change goods flags and counts and then call resetStatus,
 * which recomputes chooseIds, the select-all state and the total from the delegate's list. Data is
 * reloaded each time the fragment resumes while visible or is shown again.
 */
package com.dradetix.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.a.ApiObserver;
import com.dradetix.android.b.ApiManager;
import com.dradetix.android.d.NumberFormatUtil;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.ShopCartBean;
import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.dradetix.android.entity.shop.ShopConfirmGoodsBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.b.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.d.ProgressBarHelper;
import com.dradetix.baseproject.e.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import renvodor.com.R;

/**
 * 购物车 Fragment
 *
 */
public class ShopCartFragment extends ListFragment<ShopCartItemBean> {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Goods ids that were chosen at the last resetStatus; the data observer uses them to keep
     * ticks across a reload.
     */
    List<String> chooseIds = new ArrayList<>();
    private String goldBeanNum;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pushes the toolbar below the status bar; the cast assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight(getActivity());
        tvEdit.setText("编辑");
        // A selected edit button means settle mode; it starts that way, matching the texts set
        // here.
        tvEdit.setSelected(true);
        tvAction.setText("结算");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<ShopCartItemBean> getListDelegate() {
        // A new delegate bound to this fragment; the row adapters reach the fragment through it.
        return new ShopCartListDelegate(this);
    }

    @OnClick({2131231058, R.id.tv_all, R.id.tv_action, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Toggles the button first, then applies that state to every goods; resetStatus
                // then recomputes it from the data, so with an empty cart the button goes back to
                // unselected.
                tvAll.setSelected(!tvAll.isSelected());
                selectAll(tvAll.isSelected());
                resetStatus();
                break;
            case R.id.tv_edit:
                // Selected means settle mode and unselected means delete mode; countTotalPrice
                // then shows the total or clears it to match.
                tvEdit.setSelected(!tvEdit.isSelected());
                if (tvEdit.isSelected()) {
                    tvEdit.setText("编辑");
                    tvAction.setText("结算");
                } else {
                    tvEdit.setText("完成");
                    tvAction.setText("删除");
                    tvTotalPrice.setText("");
                }
                countTotalPrice();
                break;
            case R.id.tv_action:
                if (tvEdit.isSelected()) {
                    // The JSON is built at click time, so selection changes made while the request
                    // runs do not affect this checkout.
                    final String settlement = getSettlement();
                    if (!TextUtils.isEmpty(settlement)) {
                        // The cart is fetched again only to read its gold bean count, which goes
                        // to the web page together with the settlement JSON.
                        ApiManager.getInstance().getShopCartList()
                                .subscribe(new ApiObserver<BaseResponse<ShopCartBean>>(this, this) {
                                    @Override
                                    protected void onSuccess(BaseResponse<ShopCartBean> data) {
                                        WebActivity.start(2003, settlement, data.getData().getGold_bean_num());
                                    }
                                });
                    } else {
                        AppUtils.showToast("请先选择商品");
                    }
                } else {
                    // In delete mode the action deletes every chosen goods at once.
                    remove();
                }
                break;
        }
    }

    /**
     * Sums price times count over the chosen goods; in delete mode it only clears the total. A
     * price that does not parse is skipped, e.g. "12.50" with count 2 adds 25.0.
     */
    private void countTotalPrice() {
        if (!tvEdit.isSelected()) {
            tvTotalPrice.setText("");
            return;
        }
        double totalPrice = 0;
        List<ShopCartItemBean> shops = mListDelegate.getDataList();
        for (ShopCartItemBean shop : shops) {//1级的shop
            List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
            for (ShopCartItemBean.GoodsBean shopCartBean : goods) {
                if (shopCartBean.isChoose()) {
                    try {
                        totalPrice += Double.parseDouble(shopCartBean.getPrice()) * shopCartBean.getNum();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tvTotalPrice.setText("总计：" + NumberFormatUtil.formatNumber(totalPrice, 2));
    }


    /**
     * Builds the checkout payload: one entry per shop with at least one chosen goods, carrying the
     * shop's fields, only its chosen goods and its own choose flag as 1 or 0. Returns the Gson
     * JSON array, or an empty string when nothing is chosen, which the caller treats as no
     * selection.
     */
    private String getSettlement() {
        List<ShopConfirmGoodsBean> shopConfirmGoodsBeans = new ArrayList<>();
        List<ShopCartItemBean> shops = mListDelegate.getDataList();
        for (ShopCartItemBean shop : shops) {//1级的shop
            List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
            boolean hasChoose = false;
            for (ShopCartItemBean.GoodsBean shopCartBean : goods) {
                if (shopCartBean.isChoose()) {
                    hasChoose = true;
                    break;
                }
            }
            if (hasChoose) {
                boolean choose = shop.isChoose();
                List<ShopCartItemBean.GoodsBean> goodsBeans = new ArrayList<>();
                for (ShopCartItemBean.GoodsBean bean : shop.getGoods()) {
                    if (bean.isChoose()) {
                        goodsBeans.add(bean);
                    }
                }
                ShopConfirmGoodsBean shopConfirmGoodsBean = new ShopConfirmGoodsBean(shop.getCo_id(), shop.getCompany_name(), goodsBeans, choose ? 1 : 0,
                        shop.getShop_id(),
                        shop.getShop_logo(),
                        shop.getShop_name(),
                        shop.getContribution_num());
                shopConfirmGoodsBeans.add(shopConfirmGoodsBean);
            }
        }
        if (shopConfirmGoodsBeans.size() > 0) {
            String json = new Gson().toJson(shopConfirmGoodsBeans);
            return json;
        }
        return "";
    }

    /**
     * Deletes every chosen goods in one request and, on success, removes them and any emptied
     * shops from the list.
     */
    private void remove() {
        String goodsIds = "";
        List<ShopCartItemBean> shops = mListDelegate.getDataList();
        for (ShopCartItemBean shop : shops) {//1级的shop
            List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
            for (ShopCartItemBean.GoodsBean good : goods) {
                if (good.isChoose()) {
                    // Every id gets a leading comma, e.g. cart ids 5 and 9 give ",5,9"; the first
                    // comma is removed below to give "5,9".
                    goodsIds = goodsIds + "," + good.getCart_id();
                }
            }

        }
        // Nothing chosen means no request is sent.
        if (TextUtils.isEmpty(goodsIds)) {
            return;
        }
        goodsIds = goodsIds.replaceFirst(",", "");
        ApiManager.getInstance().deleteShopCart(goodsIds)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Both loops run backwards so that removing by index does not skip the
                        // next element. A shop row is dropped when its own choose flag is set
                        // or when it has no goods left.
                        for (int i = mListDelegate.getDataList().size() - 1; i >= 0; i--) {
                            ShopCartItemBean shop = mListDelegate.getDataList().get(i);
                            List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
                            for (int j = goods.size() - 1; j >= 0; j--) {
                                ShopCartItemBean.GoodsBean good = goods.get(j);
                                if (good.isChoose()) {
                                    goods.remove(j);
                                }
                            }
                            if (mListDelegate.getDataList().get(i).isChoose() || goods.isEmpty()) {//商家选中->移除商家
                                mListDelegate.getDataList().remove(i);
                            }
                        }
                        mListDelegate.notifyDataSetChanged();//刷新adapter
                        resetStatus();
                    }
                });
    }

    /**
     * Recomputes selection state from the current data: chooseIds is cleared and refilled with
     * chosen goods ids, the total sums price times count over them, and select-all stays true only
     * if the cart is not empty and no goods is unchosen. Shops without goods leave select-all
     * unchanged.
     */
    final void resetStatus() {
        chooseIds.clear();
        List<ShopCartItemBean> shops = mListDelegate.getDataList();
        boolean selectAll = shops.size() > 0;
        double totalPrice = 0;
        for (ShopCartItemBean shop : shops) {//1级的shop
            List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
            for (ShopCartItemBean.GoodsBean good : goods) {
                if (good.isChoose()) {
                    chooseIds.add(good.getGoods_id());
                    try {
                        // An unparseable price is skipped, but the goods still counts as chosen.
                        totalPrice += Double.parseDouble(good.getPrice()) * good.getNum();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!good.isChoose()) {
                        selectAll = false;
                    }
                }
            }
        }
        this.tvAll.setSelected(selectAll);
        // In delete mode the total is blank, as in countTotalPrice; in settle mode it shows two
        // decimals.
        if (!tvEdit.isSelected()) {
            this.tvTotalPrice.setText("");
        } else {
            this.tvTotalPrice.setText("总计￥：" + NumberFormatUtil.formatNumber(totalPrice, 2));
        }
    }


    /**
     * Sets every goods to the given flag; an empty cart is left as it is and nothing is redrawn.
     */
    private void selectAll(boolean select) {
        if (mListDelegate.getDataList().size() > 0) {
            List<ShopCartItemBean> shops = mListDelegate.getDataList();
            for (ShopCartItemBean shop : shops) {//1级的shop
                List<ShopCartItemBean.GoodsBean> goods = shop.getGoods();
                for (ShopCartItemBean.GoodsBean good : goods) {
                    good.setChoose(select);
                }
            }
            mListDelegate.notifyDataSetChanged();//刷新adapter
            resetStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when visible, so a hidden fragment does not fetch;
        // onHiddenChanged covers it being shown again.
        if (isVisible()) {
            mListDelegate.refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded guards against a hide change arriving while the fragment is not attached.
        if (isAdded() && !hidden) {
            mListDelegate.refreshData();
        }
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressBarHelper.showLoadingWithText(this, text);
    }
}
