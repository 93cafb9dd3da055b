/*
 * After a single cart entry is deleted on the server, removes the goods from its shop, drops the
 * shop row once it has no goods left, then refreshes the list and the totals.
 */
package com.dradetix.android.ui.fragment;

import com.dradetix.android.a.ApiObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.d.BaseView;
import com.dradetix.baseproject.d.LoadingView;

class GoodsRemoveObserver extends ApiObserver<BaseResponse> {
    final GoodsRemoveClickListener removeListener;

    GoodsRemoveObserver(GoodsRemoveClickListener removeListener, BaseView baseView, LoadingView loadingView) {
        super(baseView, loadingView);
        this.removeListener = removeListener;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        removeListener.goodsAdapter.goodsList.remove(removeListener.goods);

        // goodsList is the same list the shop adapter took from shop.getGoods(), so the size
        // already reflects the removal; a shop that held one goods reaches 0 here and is removed.
        if (removeListener.goodsAdapter.shop.getGoods().size() <= 0) {//商家无商品->移除商家
            removeListener.goodsAdapter.shopAdapter.listDelegate.fragment. mListDelegate.getDataList().remove(removeListener.goodsAdapter.shop);
        }
        removeListener.goodsAdapter.shopAdapter.listDelegate.fragment. mListDelegate.notifyDataSetChanged();//刷新adapter
        removeListener.goodsAdapter.shopAdapter.listDelegate.fragment.  resetStatus();
    }
}
