/*
 * A confirm/cancel dialog that the user can close only with its two buttons. Confirm calls the
 * optional listener and then dismisses; cancel just dismisses. The title and both button labels
 * can be overridden, but null or empty text keeps the layout's own text.
 */
package renvodor.com.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import renvodor.dradetix.baseproject.base.BaseDialog;
import renvodor.com.R;

public class ConfirmDialog extends BaseDialog {

    /**
     * Delegates to the one-argument constructor first, so the layout and button handlers exist
     * before the title view is looked up; a null or empty title keeps the layout's default.
     */
    public ConfirmDialog(Activity context, String title, DialogClickListener dialogClickListener) {
        this(context);
        this.mDialogClickListener = dialogClickListener;
        if (!TextUtils.isEmpty(title)) {
            ((TextView) getView(R.id.tv_title)).setText(title);
        }
    }

    public ConfirmDialog(Activity context) {
        super(context, R.layout.dialog_confirm, false);
        // Not cancelable, so the back key does not close it and the buttons are the only way out.
        getDialog().setCancelable(false);
        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before dismissal; the dialog closes whether or
                // not one was set.
                if (null != mDialogClickListener) mDialogClickListener.onConfirm();
                dismissDialog();
            }
        });

    }

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    /**
     * Null or empty text is ignored and the layout's label stays.
     */
    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) getView(R.id.bt_confirm)).setText(text);

        }
    }

    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) getView(R.id.tv_cancel)).setText(text);
        }
    }

    public interface DialogClickListener {
        void onConfirm();
    }


}
