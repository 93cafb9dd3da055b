/*
 * Applies the result of a quantity update: on success the goods takes the new count, on error it
 * returns to the count it had before, and in both cases the cart list is redrawn and the totals
 * are recomputed.
 */
package com.dradetix.android.ui.fragment;

import com.dradetix.android.a.ApiObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.d.BaseView;
import com.dradetix.baseproject.d.LoadingView;

class GoodsNumberUpdateObserver extends ApiObserver<BaseResponse> {
    final int newNumber;
    final int oldNumber;
    final GoodsNumberChangeListener numberChangeListener;

    GoodsNumberUpdateObserver(GoodsNumberChangeListener numberChangeListener, BaseView iView, LoadingView view, int number, int oldNumber) {
        super(iView, view);
        this.numberChangeListener = numberChangeListener;
        this.newNumber = number;
        this.oldNumber = oldNumber;
    }
    @Override
    protected void onSuccess(BaseResponse data) {
        //数据本地化处理
        numberChangeListener.goods.setNum(newNumber);
        numberChangeListener.goodsAdapter.shopAdapter.listDelegate.fragment. mListDelegate.notifyDataSetChanged();
        numberChangeListener.goodsAdapter.shopAdapter.listDelegate.fragment. resetStatus();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Redrawing after the rollback also resets the row's counter view, e.g. old 2, requested
        // 3, and a failure leaves both the goods and the counter at 2.
        numberChangeListener.goods.setNum(oldNumber);
        numberChangeListener.goodsAdapter.shopAdapter.listDelegate.fragment. mListDelegate.notifyDataSetChanged();
        numberChangeListener.goodsAdapter.shopAdapter.listDelegate.fragment. resetStatus();
    }
}
