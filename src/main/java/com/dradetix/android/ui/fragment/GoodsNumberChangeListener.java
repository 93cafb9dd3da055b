/*
 * Reacts to a quantity change on a goods row by sending the new count to the server for that cart
 * entry; the local count is left alone until the response arrives.
 */
package com.dradetix.android.ui.fragment;

import com.dradetix.android.b.ApiManager;
import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.dradetix.android.ui.widget.view.CountDownView;

class GoodsNumberChangeListener implements CountDownView.OnNumberChangeListener {
    final ShopCartItemBean.GoodsBean goods;
    final ShopCartGoodsAdapter goodsAdapter;

    GoodsNumberChangeListener(ShopCartGoodsAdapter goodsAdapter, ShopCartItemBean.GoodsBean goods) {
        this.goodsAdapter = goodsAdapter;
        this.goods = goods;
    }

    @Override
    public void onNumberChange(int number) {
        // Kept so the observer can put the count back if the update fails.
        int oldNumber = goods.getNum();
        ApiManager.getInstance().updateShopCartNum(goods.getCart_id(), number)
                .subscribe(new GoodsNumberUpdateObserver(this, goodsAdapter.shopAdapter.listDelegate.fragment, goodsAdapter.shopAdapter.listDelegate.fragment, number, oldNumber));
    }
}
