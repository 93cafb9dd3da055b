/*
 * Flips the chosen flag of one goods row when its check icon is tapped, then has the owning
 * fragment redraw the whole cart list and recompute the select-all state and the total.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import com.dradetix.android.entity.shop.ShopCartItemBean;

class GoodsChooseClickListener implements View.OnClickListener {
    final ShopCartItemBean.GoodsBean goods;
    final ShopCartGoodsAdapter goodsAdapter;
    GoodsChooseClickListener(ShopCartGoodsAdapter goodsAdapter, ShopCartItemBean.GoodsBean goods) {
        this.goodsAdapter = goodsAdapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        goods.setChoose(!goods.isChoose());
       goodsAdapter.shopAdapter.listDelegate.fragment. mListDelegate.notifyDataSetChanged();
       goodsAdapter.shopAdapter.listDelegate.fragment. resetStatus();
    }
}
