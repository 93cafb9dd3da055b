/*
 * Binds each goods of one shop into a row with its name, spec, rounded picture, price, chosen icon
 * and a quantity counter. Each bind attaches fresh listeners that hold the goods now shown, so
 * choose, delete and quantity changes act on that goods and reach the fragment through the shop
 * adapter.
 */
package com.dradetix.android.ui.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.d.ImageLoader;
import com.dradetix.android.entity.shop.ShopCartItemBean;
import com.dradetix.android.ui.widget.view.CountDownView;
import com.dradetix.baseproject.e.ActivityUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

class ShopCartGoodsAdapter extends CommonAdapter<ShopCartItemBean.GoodsBean> {
    final ShopCartShopAdapter shopAdapter;
    /**
     * Same list instance as datas and as shop.getGoods(), so removing from it also removes the
     * row's data.
     */
    final List goodsList;
    final ShopCartItemBean shop;

    ShopCartGoodsAdapter(ShopCartShopAdapter shopAdapter, Context context, int layoutId, List datas, List goodsList, ShopCartItemBean shop) {
        super(context, layoutId, datas);
        this.shopAdapter=shopAdapter;
        this.goodsList = goodsList;
        this.shop = shop;
    }

    @Override
    protected void convert(ViewHolder holder, ShopCartItemBean.GoodsBean goods, int position) {
        holder.setText(R.id.tv_name, goods.getGoods_name());
        TextView tvType = holder.getView(R.id.tv_type);
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvMoney = holder.getView(R.id.tv_money);
        ImageView ivChoose = holder.getView(R.id.iv_choose);
        ImageView ivRemove = holder.getView(R.id.iv_remove);
        CountDownView vCountDown = holder.getView(R.id.v_count_down);
        // Counts cannot go below 1 in the counter; removing a goods goes through the remove icon
        // instead.
        vCountDown.setMinNumber(1);
        vCountDown.setNumber(goods.getNum());
        ivChoose.setSelected(goods.isChoose());
        // Corner radius is 10dp converted to pixels for this context.
        ImageLoader.loadRoundedImage(ivImg, goods.getPicture_info().getPic_cover_mid(), ActivityUtils.dp2px(mContext, 10.0F));
        tvMoney.setText("￥" + goods.getPrice());
        tvType.setText(goods.getSku_name());
        ivChoose.setOnClickListener(new GoodsChooseClickListener(this,goods));
        ivRemove.setOnClickListener(new GoodsRemoveClickListener(this, goods));
        vCountDown.setOnNumberChangeListener(new GoodsNumberChangeListener(this, goods));
    }
}
