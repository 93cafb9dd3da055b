/*
 * Confirm action of the delete dialog. It deletes the income way at the row position captured by
 * its DeleteClickListener, reaching the activity and the data list through the adapter's delegate.
 */
package com.dradetix.android.ui.activity.wallet;

import com.dradetix.android.ui.dialog.ConfirmDialog;

class ConfirmDeleteListener implements ConfirmDialog.ConfirmListener {

    private final DeleteClickListener deleteClickListener;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onConfirm() {
        deleteClickListener.adapter.delegate.activity.deleteIncomeWay(deleteClickListener.adapter.delegate.dataList.get(deleteClickListener.position));
    }
}
