/*
 * Click handler for a row's delete button. It asks for confirmation in a ConfirmDialog and passes
 * itself, with the bound position, to the confirm action.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import com.dradetix.android.ui.dialog.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {

    final IncomeWayAdapter adapter;
    final int position;

    DeleteClickListener(IncomeWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog(adapter.delegate.activity, "确认删除收款方式？", new ConfirmDeleteListener(this))
                .showDialog();
    }
}
