/*
 * Shows the shopping cart as a refreshable list of shops, each holding a nested list of goods, and
 * keeps the selection, item counts and running total in step with the server. ListDelegate fetches
 * the cart, and each bound row wires selection, count and delete controls. Their callbacks change
 * the shared beans, call refreshData to rebind, then call resetStatus to recompute select-all, the
 * total and chooseIds. tvEdit's selected state switches the action button between checkout, which
 * sends chosen goods as JSON to WebActivity, and deleting chosen entries.
 */
package renvodor.com.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.ShopCartBean;
import renvodor.com.entity.shop.ShopCartItemBean;
import renvodor.com.entity.shop.ShopConfirmGoodsBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.widget.view.CountDownView;
import renvodor.com.utils.ConvertUtils;
import renvodor.com.utils.ImageLoader;

public class ShopCartFragment extends ListFragment<ShopCartItemBean> {

    /**
     * Goods ids of the currently chosen goods. Every resetStatus call rebuilds it from scratch,
     * and the next fetch's success path reads it to mark the fresh beans as chosen again, since
     * each fetch replaces all beans.
     */
    private List<String> chooseIds = new ArrayList<>();

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    private String goldBeanNum;

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((LinearLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(getActivity());
        tvEdit.setText("编辑");
        // A selected tvEdit means checkout mode. The tv_edit click toggles this flag, and the
        // action click, resetStatus and countTotalPrice all branch on it.
        tvEdit.setSelected(true);
        tvAction.setText("结算");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cart each time the fragment is shown again through a hide/show transaction,
        // because such a transaction does not pass through onResume.
        if (isAdded() && !hidden) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden, so a hidden cart does not fetch on
        // resume. The hidden-to-shown case is handled by onHiddenChanged.
        if (isVisible()) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<ShopCartItemBean> getListDelegate() {
        return new ListDelegate<ShopCartItemBean>() {

            @Override
            public void requestNetData(boolean isRefresh) {
                HttpRepository.getShopRepository().getShopCartList()
                        .subscribe(new BaseHandleSubscriber<BaseResponse<ShopCartBean>>(ShopCartFragment.this) {

                            @Override
                            protected void onSuccess(BaseResponse<ShopCartBean> t) {
                                // keep the previous selection across refreshes
                                if (chooseIds.size() > 0) {
                                    // Matching is by goods id. Every fresh entry whose id was
                                    // chosen before is marked, and ids that are no longer in the
                                    // cart are ignored.
                                    for (ShopCartItemBean shopCartItemBean : t.getData().getList()) {
                                        List<ShopCartItemBean.GoodsBean> goods = shopCartItemBean.getGoods();
                                        for (ShopCartItemBean.GoodsBean goodsBean : goods) {
                                            for (String goodsId : chooseIds) {
                                                if (goodsBean.getGoods_id().equals(goodsId)) {
                                                    goodsBean.setChoose(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                onNetResponseSuccess(t.getData().getList(), isRefresh);
                                // Runs after the delegate has taken the new list, so the
                                // select-all flag, total and chooseIds reflect the freshly loaded
                                // beans.
                                resetStatus();
                            }

                            @Override
                            public void onError(Throwable ex) {
                                super.onError(ex);
                                onNetResponseError(ex, isRefresh);
                                // Recomputes status from whatever list the delegate still holds
                                // after the failure, so the footer matches what is on screen.
                                resetStatus();
                            }
                        });
            }

            @Override
            public boolean isEnableRefresh() {
                return true;
            }

            @Override
            public boolean isEnableLoadMore() {
                // The whole cart arrives in one response, so there is no paging.
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Row callbacks below change the beans in place, and refreshData rebinds this
                // adapter to show those changes.
                return new CommonAdapter<ShopCartItemBean>(ShopCartFragment.this.getActivity(), R.layout.item_shop_cart, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, ShopCartItemBean shopCartItemBean, int position) {
                        List<ShopCartItemBean.GoodsBean> goodsList = shopCartItemBean.getGoods();
                        TextView tvShopName = holder.getView(R.id.tv_shop_name);
                        tvShopName.setText(shopCartItemBean.getShop_name());
                        tvShopName.setSelected(shopCartItemBean.isChoose());

                        tvShopName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets every goods entry of the shop to the opposite of the
                                // header's current selected look. A selected header clears the
                                // whole shop, and an unselected one selects all of it.
                                for (ShopCartItemBean.GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                                    goodsBean.setChoose(!tvShopName.isSelected());
                                }
                                mListDelegate.refreshData();

                                resetStatus();
                            }
                        });

                        RecyclerView rv = holder.getView(R.id.rv);
                        // A new layout manager and child adapter are created on every bind. The
                        // child adapter holds the shop's own goods list, so removing from
                        // goodsList below changes the bean itself.
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(new CommonAdapter<ShopCartItemBean.GoodsBean>(mContext, R.layout.item_shop_cart_child, goodsList) {
                            @Override
                            protected void convert(ViewHolder holder, ShopCartItemBean.GoodsBean goodsBean, int position) {
                                holder.setText(R.id.tv_name, goodsBean.getGoods_name());
                                TextView tvType = holder.getView(R.id.tv_type);
                                ImageView ivImg = holder.getView(R.id.iv_img);
                                TextView tvMoney = holder.getView(R.id.tv_money);
                                ImageView ivChoose = holder.getView(R.id.iv_choose);
                                ImageView ivRemove = holder.getView(R.id.iv_remove);
                                CountDownView cdvCount = holder.getView(R.id.v_count_down);

                                cdvCount.setMinNumber(1);
                                cdvCount.setNumber(goodsBean.getNum());
                                ivChoose.setSelected(goodsBean.isChoose());

                                ImageLoader.loadRoundImage(ivImg, goodsBean.getPicture_info().getPic_cover_mid(), DradetixUtils.dip2px(mContext, 10f));
                                tvMoney.setText("￥" + goodsBean.getPrice());
                                tvType.setText(goodsBean.getSku_name());
                                ivChoose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Flips only this entry. The select-all flag and the total
                                        // are recomputed by resetStatus after the rebind.
                                        goodsBean.setChoose(!goodsBean.isChoose());
                                        mListDelegate.refreshData();

                                        resetStatus();
                                    }
                                });

                                ivRemove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpRepository.getShopRepository().deleteShopCart(goodsBean.getCart_id())
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopCartFragment.this, ShopCartFragment.this) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse t) {
                                                        // The entry leaves the local list only after the
                                                        // server has confirmed the delete. The shop row is
                                                        // dropped once it has no goods left, so no empty
                                                        // shop header stays on screen.
                                                        goodsList.remove(goodsBean);
                                                        if (shopCartItemBean.getGoods().size() <= 0) {
                                                            mListDelegate.getListData().remove(shopCartItemBean);
                                                        }
                                                        mListDelegate.refreshData();

                                                        resetStatus();
                                                    }
                                                });
                                    }
                                });

                                cdvCount.setOnNumberChangeListener(new CountDownView.OnNumberChangeListener() {
                                    @Override
                                    public void onNumberChange(int number) {
                                        // The old count is captured before the request so that the
                                        // failure path can restore it.
                                        int oldNum = goodsBean.getNum();
                                        HttpRepository.getShopRepository().updateShopCart(goodsBean.getCart_id(), number).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopCartFragment.this, ShopCartFragment.this) {
                                            @Override
                                            protected void onSuccess(BaseResponse t) {
                                                goodsBean.setNum(number);
                                                mListDelegate.refreshData();

                                                resetStatus();
                                            }

                                            @Override
                                            public void onError(Throwable ex) {
                                                super.onError(ex);

                                                // roll back to the count before the failed update
                                                goodsBean.setNum(oldNum);
                                                // Rebinding pushes the restored count back into the
                                                // stepper through setNumber in convert.
                                                mListDelegate.refreshData();

                                                resetStatus();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                };
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_action, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Leaving checkout mode blanks the total. Returning to checkout mode brings back
                // the checkout labels.
                tvEdit.setSelected(!tvEdit.isSelected());
                if (tvEdit.isSelected()) {
                    tvEdit.setText("编辑");
                    tvAction.setText("结算");
                } else {
                    tvEdit.setText("完成");
                    tvAction.setText("删除");
                    tvTotalPrice.setText("");
                }
                // Refills the total when switching back to checkout mode. In edit mode it only
                // keeps the label empty.
                countTotalPrice();
                break;

            case R.id.tv_all:
                tvAll.setSelected(!tvAll.isSelected());
                // selectAll does nothing on an empty cart. resetStatus then sets tvAll back to
                // unselected, because isAllChoose starts false for an empty list, so the toggle
                // visibly reverts.
                selectAll(tvAll.isSelected());
                resetStatus();
                break;

            case R.id.tv_action:
                // In checkout mode, an empty settlement string means nothing is chosen, and only
                // the toast is shown.
                if (tvEdit.isSelected()) {
                    String result = getSettlement();
                    if (!TextUtils.isEmpty(result)) {
                        // The cart is fetched again, with a progress indicator, to get the current
                        // gold bean number. WebActivity receives that number together with the
                        // settlement JSON.
                        HttpRepository.getShopRepository().getShopCartList()
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<ShopCartBean>>(ShopCartFragment.this, ShopCartFragment.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse<ShopCartBean> t) {
                                        WebActivity.start(WebActivity.WEB_SHOP_CONFIRM_ORDER, result, t.getData().getGold_bean_num());
                                    }
                                });
                    } else {
                        DradetixUtils.toast("请先选择商品");
                    }
                } else {
                    // In edit mode the action button deletes every chosen entry in one request.
                    remove();
                }
                break;
        }
    }

    /**
     * A single pass that rebuilds chooseIds, decides whether every goods entry is chosen, and sums
     * price times count over the chosen entries. Every selection, count and list change in this
     * class ends with this call.
     */
    private void resetStatus() {
        chooseIds.clear();

        // Starts true only for a non-empty cart, and any unchosen entry turns it false, so an
        // empty cart never shows select-all as checked.
        boolean isAllChoose = mListDelegate.getListData().size() > 0;
        double totalPrice = 0;
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            for (ShopCartItemBean.GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    chooseIds.add(goodsBean.getGoods_id());
                    try {
                        // Price is a string, and an unparsable price is logged and left out of the
                        // total. For example, "12.50" with count 2 plus "3" with count 1 sums to
                        // 28.0, which is then passed to ConvertUtils.format with 2.
                        totalPrice += Double.parseDouble(goodsBean.getPrice()) * goodsBean.getNum();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!goodsBean.isChoose()) {
                        isAllChoose = false;
                    }
                }
            }
        }

        tvAll.setSelected(isAllChoose);

        // In edit mode the total stays blank, even though chooseIds and select-all are still
        // updated.
        if (!tvEdit.isSelected()) {
            tvTotalPrice.setText("");
        } else {
            tvTotalPrice.setText("总计￥：" + ConvertUtils.format(totalPrice, 2));
        }
    }

    private void countTotalPrice() {
        // Sums the same way as resetStatus but leaves chooseIds and tvAll untouched. It is called
        // only when the mode is switched.
        if (!tvEdit.isSelected()) {
            tvTotalPrice.setText("");
        } else {
            double totalPrice = 0;
            for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
                for (ShopCartItemBean.GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                    if (goodsBean.isChoose()) {
                        try {
                            totalPrice += Double.parseDouble(goodsBean.getPrice()) * goodsBean.getNum();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            tvTotalPrice.setText("总计：" + ConvertUtils.format(totalPrice, 2));
        }
    }

    private void selectAll(boolean isSelect) {
        // On an empty cart nothing changes and no rebind happens.
        if (mListDelegate.getListData().size() > 0) {
            for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
                for (ShopCartItemBean.GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                    goodsBean.setChoose(isSelect);
                }
            }
            mListDelegate.refreshData();
            resetStatus();
        }
    }

    /**
     * Builds one ShopConfirmGoodsBean for each shop with at least one chosen entry, carrying only
     * the chosen entries, and serializes the list with Gson. Returns an empty string when nothing
     * is chosen, and the checkout click treats that as nothing selected.
     */
    private String getSettlement() {
        List<ShopConfirmGoodsBean> beans = new ArrayList<>();
        for (ShopCartItemBean bean : mListDelegate.getListData()) {
            boolean isSelect = false;
            for (ShopCartItemBean.GoodsBean goodsBean : bean.getGoods()) {
                if (goodsBean.isChoose()) {
                    isSelect = true;
                    break;
                }
            }

            if (isSelect) {
                // The shop's own choose flag is sent as 1 or 0.
                int choose = bean.isChoose() ? 1 : 0;
                List<ShopCartItemBean.GoodsBean> goodsBeans = new ArrayList<>();
                for (ShopCartItemBean.GoodsBean goodsBean : bean.getGoods()) {
                    if (goodsBean.isChoose()) {
                        goodsBeans.add(goodsBean);
                    }
                }

                beans.add(new ShopConfirmGoodsBean(bean.getCo_id(), bean.getCompany_name(), goodsBeans, choose,
                        bean.getShop_id(), bean.getShop_logo(), bean.getShop_name(), bean.getContribution_num()));
            }
        }

        if (beans.size() > 0) {
            return new Gson().toJson(beans);
        } else {
            return "";
        }
    }

    private void remove() {
        // Each cart id is prefixed with a comma, and the first comma is stripped before the
        // request. For example, cart ids 5 and 9 build ",5,9", which is sent as "5,9".
        String ids = "";
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            for (ShopCartItemBean.GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    ids += "," + goodsBean.getCart_id();
                }
            }
        }

        if (!TextUtils.isEmpty(ids)) {
            // With no chosen entries, no request is made at all.
            HttpRepository.getShopRepository().deleteShopCart(ids.replaceFirst(",", "")).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopCartFragment.this, ShopCartFragment.this) {
                @Override
                protected void onSuccess(BaseResponse t) {
                    // Walks both lists backwards so that removing by index does not shift the
                    // items still to be visited.
                    for (int i = mListDelegate.getListData().size() - 1; i >= 0; i--) {
                        List<ShopCartItemBean.GoodsBean> temp = mListDelegate.getListData().get(i).getGoods();
                        for (int j = temp.size() - 1; j >= 0; j--) {
                            if (temp.get(j).isChoose()) {
                                temp.remove(j);
                            }
                        }

                        // The shop row itself is removed only when its own choose flag is set.
                        if (mListDelegate.getListData().get(i).isChoose()) {
                            mListDelegate.getListData().remove(i);
                        }
                    }

                    mListDelegate.refreshData();

                    resetStatus();
                }
            });
        }
    }
}
