/*
 * Drives the cart list: pull-to-refresh is on, paging is off, each request fetches the whole cart,
 * and the shop adapter is built over the delegate's own data list.
 */
package com.dradetix.android.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.b.ApiManager;
import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.dradetix.baseproject.b.ListDelegate;

import renvodor.com.R;

class ShopCartListDelegate extends ListDelegate<ShopCartItemBean> {
    final ShopCartFragment fragment;

    ShopCartListDelegate(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
    @Override
    public void requestData(boolean isLoadMore) {
        // The load-more flag is passed on as the observer's refresh argument.
        ApiManager.getInstance().getShopCartList()
                .subscribe(new ShopCartDataObserver(this,fragment,isLoadMore));
    }
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ShopCartShopAdapter(this,fragment.getActivity(), R.layout.item_shop_cart,dataList);
    }


}
