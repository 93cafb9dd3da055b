/*
 * Handles a tap on a shop header by setting every goods of that shop to the opposite of the
 * header's selected state, then redrawing the list and recomputing the totals.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.dradetix.android.entity.shop.ShopCartItemBean;

class ShopSelectClickListener implements View.OnClickListener {
    final ShopCartItemBean shop;
    final TextView tvShopName;
    final ShopCartShopAdapter shopAdapter;

    ShopSelectClickListener(ShopCartShopAdapter shopAdapter, ShopCartItemBean item, TextView tvShopName) {
        this.shopAdapter=shopAdapter;
        shop = item;
        this.tvShopName = tvShopName;
    }

    @Override
    public void onClick(View v) {
        // Only the goods flags change; the shop's own choose flag is not touched here.
        for (ShopCartItemBean.GoodsBean good : shop.getGoods()) {
            good.setChoose(!tvShopName.isSelected());
        }
        shopAdapter.listDelegate.fragment.mListDelegate.notifyDataSetChanged();//刷新adapter
       shopAdapter.listDelegate.fragment. resetStatus();
    }
}
