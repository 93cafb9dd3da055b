/*
 * Receives the cart contents after a load, re-marks goods whose ids were chosen before the reload,
 * hands the shops to the list delegate and then rebuilds the fragment's selection state; errors
 * are passed to the delegate in the same way.
 */
package com.dradetix.android.ui.fragment;

import com.dradetix.android.a.RequestObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.ShopCartBean;
import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.dradetix.baseproject.d.BaseView;

class ShopCartDataObserver extends RequestObserver<BaseResponse<ShopCartBean>> {

    final ShopCartListDelegate listDelegate;
    final boolean refresh;
    ShopCartDataObserver(ShopCartListDelegate listDelegate, BaseView fragment, boolean refresh) {
        super(fragment);
        this.listDelegate = listDelegate;
        this.refresh= refresh;
    }

    @Override
    protected void onSuccess(BaseResponse<ShopCartBean> data) {
        //网络请求后数据打勾
        if (listDelegate.fragment.chooseIds.size()>0){
            for(ShopCartItemBean shop:data.getData().getList()){
                for(ShopCartItemBean.GoodsBean goods:shop.getGoods()){
                    for (String chooseGoodsId: listDelegate.fragment.chooseIds){
                        if (goods.getGoods_id().equals(chooseGoodsId)){
                            goods.setChoose(true);
                            break;
                        }
                    }
                }
            }
        }
        listDelegate.onLoadSuccess(data.getData().getList(), refresh);
        // Runs after the delegate has the new data, since resetStatus clears chooseIds and
        // rebuilds them from the delegate's list.
        listDelegate.fragment. resetStatus();
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        listDelegate.onLoadError(e, refresh);
        listDelegate.fragment. resetStatus();
    }
}
