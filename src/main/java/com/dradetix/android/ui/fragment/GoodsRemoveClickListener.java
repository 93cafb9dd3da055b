/*
 * Handles the delete icon on a single goods row by asking the server to drop that cart entry; the
 * row is removed locally only once the request succeeds.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import com.dradetix.android.b.ApiManager;
import com.dradetix.android.entity.shop.ShopCartItemBean;

class GoodsRemoveClickListener implements View.OnClickListener {
    final ShopCartGoodsAdapter goodsAdapter;
    final ShopCartItemBean.GoodsBean goods;

    GoodsRemoveClickListener(ShopCartGoodsAdapter goodsAdapter, ShopCartItemBean.GoodsBean goods) {
        this.goodsAdapter = goodsAdapter;
        this.goods = goods;

    }

    @Override
    public void onClick(View v) {
        // The fragment serves as both the view and the loading view for the request.
        ApiManager.getInstance().deleteShopCart(goods.getCart_id())
                .subscribe(new GoodsRemoveObserver(this,goodsAdapter.shopAdapter.listDelegate.fragment,goodsAdapter.shopAdapter.listDelegate.fragment));
    }
}
