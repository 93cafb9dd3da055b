/*
 * Renders each income way row from an IncomeWayListBean: the type icon and label, the real name
 * and the account name, plus a delete button that asks for confirmation before deleting.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

class IncomeWayAdapter extends CommonAdapter<IncomeWayListBean> {

    final IncomeWayListDelegate delegate;

    IncomeWayAdapter(IncomeWayListDelegate delegate, Context context, int layoutId, List<IncomeWayListBean> datas) {
        super(context, layoutId, datas);
        this.delegate = delegate;
    }

    @Override
    protected void convert(ViewHolder holder, IncomeWayListBean incomeWayListBean, int position) {
        ImageView ivType = holder.getView(R.id.iv);
        ivType.setImageDrawable(delegate.activity.getResources().getDrawable(incomeWayListBean.getTypeIcon()));
        holder.setText(R.id.tv_type, incomeWayListBean.getTypeText());
        holder.setText(R.id.tv_name, incomeWayListBean.truename);
        holder.setText(R.id.tv_account, incomeWayListBean.getAccountName());
        // A new listener is attached on every bind, so the position it carries matches the row's
        // current data.
        holder.getView(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this, position));
    }
}
