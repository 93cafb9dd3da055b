/*
 * Row tap handler. Only when the list was opened in choose mode does it return the tapped income
 * way to the caller, cast to Parcelable under the "data" extra with RESULT_OK, and close the list;
 * otherwise a tap does nothing.
 */
package com.dradetix.android.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final IncomeWayListDelegate delegate;

    ItemClickListener(IncomeWayListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (delegate.activity.isChoose()) {
            Intent data = new Intent();
            data.putExtra("data", (Parcelable) delegate.dataList.get(position));
            delegate.activity.setResult(Activity.RESULT_OK, data);
            delegate.activity.finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false, leaving long presses unhandled.
        return false;
    }
}
