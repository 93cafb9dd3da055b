/*
 * Loading dialog: a rounded box with a spinner and an optional message, shown over a lightly
 * dimmed window that is otherwise transparent. showDialog and dismissDialog wrap show and dismiss
 * with guards; showDialog also refuses to show when the owning Activity is finishing or destroyed.
 */
package renvodor.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 加载中对话框：转圈加一行提示文字
 */
public class LoadingDialog extends Dialog {
    private TextView mTvMessage;

    /**
     * @param canceledOnTouchOutside 点击对话框外部是否关闭
     */
    public LoadingDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_widget_loading_dialog);
        // The rounded box is drawn on the spinner's parent view, with 8dp corners converted to
        // pixels for this screen.
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.base_widget_loading_bg));
        background.setCornerRadius(DradetixUtils.dip2px(context, 8));
        ((View) findViewById(R.id.base_widget_loading_progress).getParent()).setBackground(background);
        if (getWindow() != null) {
            // The transparent window background leaves only the rounded box visible; a dim amount
            // of 0.2 darkens what lies behind only a little.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.2f);
        }
        mTvMessage = findViewById(R.id.base_widget_loading_message);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * @param message 提示文字，为空时只显示转圈
     */
    public void setMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示对话框，所在Activity已关闭时不显示
     */
    public void showDialog() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; if the chain ends at some
        // other context, the dialog is shown without the finishing check.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // Skipping show() while already showing keeps repeated calls harmless.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
