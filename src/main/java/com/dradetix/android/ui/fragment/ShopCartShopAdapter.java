/*
 * Binds each shop row: its name doubles as a shop-level select toggle, and a nested list shows the
 * shop's goods through its own goods adapter.
 */
package com.dradetix.android.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

class ShopCartShopAdapter extends CommonAdapter<ShopCartItemBean> {
    final ShopCartListDelegate listDelegate;

    ShopCartShopAdapter(ShopCartListDelegate fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.listDelegate = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, ShopCartItemBean item, int position) {
        List<ShopCartItemBean.GoodsBean> datas = item.getGoods();
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        tvShopName.setText(item.getShop_name());
        // The header's selected state comes from the shop's choose flag, which the click listener
        // reads to decide the new flag for the goods.
        tvShopName.setSelected(item.isChoose());
        tvShopName.setOnClickListener(new ShopSelectClickListener(this,item, tvShopName));
        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and goods adapter are set on every bind, so a recycled row never
        // keeps the previous shop's goods.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new ShopCartGoodsAdapter(this, mContext, R.layout.item_shop_cart_child, datas, datas, item));
    }
}
