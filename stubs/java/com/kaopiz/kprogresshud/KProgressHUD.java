/*
 * Stand-in for the KProgressHUD library (com.kaopiz.kprogresshud), which Maven Central does not
 * serve: a plain Dialog holding a spinning ProgressBar and an optional label, built in code.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the indeterminate spinner style exists here. The library also has determinate pie,
     * annular and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mProgressDialog;
    private final TextView mLabelText;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(10 * density);
        container.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        container.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        mLabelText = new TextView(context);
        mLabelText.setTextColor(Color.WHITE);
        mLabelText.setGravity(Gravity.CENTER);
        mLabelText.setVisibility(TextView.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) (8 * density);
        container.addView(mLabelText, labelParams);

        mProgressDialog = new Dialog(context);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(container);
        mProgressDialog.setCanceledOnTouchOutside(false);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the indeterminate spinner exists, so the style needs no further change. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** A null label hides the text. */
    public KProgressHUD setLabel(String label) {
        mLabelText.setText(label);
        mLabelText.setVisibility(label != null ? TextView.VISIBLE : TextView.GONE);
        return this;
    }

    /** How much the screen behind is dimmed, from 0 (none) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = mProgressDialog.getWindow();
        if (window != null && dimAmount >= 0 && dimAmount <= 1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
        return this;
    }

    public KProgressHUD show() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
