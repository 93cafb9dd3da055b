/*
 * Shows a download-failed dialog as a full activity whose layout is built in code, with a retry
 * button and a cancel button. onCreate must build the views first, because createContentView
 * assigns tvCancel. tvCancel is then hidden when the version data from VersionCheckLib asks for a
 * forced update. Retry opens DownloadingActivity and closes this screen. Cancel closes it and then
 * notifies the cancel listener, if one is registered. The back key does nothing, so with a forced
 * update the user can only leave by retrying.
 */
package com.dradetix.versionchecklib.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradetix.versionchecklib.VersionCheckLib;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.interfaces.OnUpdateCancelListener;

import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 安装包下载失败：可重新下载；非强制更新时也可取消，取消后回调OnUpdateCancelListener
 */
public class DownloadFailedActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvCancel;
    TextView tvRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the opening animation. finish does the same for closing, so the dialog appears
        // and disappears with no transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        VersionCheckBean checkBean = VersionCheckLib.getInstance().getVersionData();
        // A null bean counts as a non-forced update, so cancel stays visible.
        tvCancel.setVisibility(checkBean != null && checkBean.isForceUpdate() ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        // The cast truncates. For example, 8dp at density 2.75 is 22.0px, and 7.3dp at density 3
        // gives 21.9px, which becomes 21px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The dialog is built in code: a white card with the message and the two buttons, centred on a
     * dimmed background.
     */
    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        // The alpha of 0x99 on black dims the screen behind the card.
        root.setBackgroundColor(0x99000000);

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);
        card.setPadding(dp(20), dp(24), dp(20), dp(12));

        TextView tvTitle = new TextView(this);
        tvTitle.setText("下载失败");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        card.addView(tvTitle);

        TextView tvMessage = new TextView(this);
        tvMessage.setText("安装包下载失败，请检查网络后重试");
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setTextColor(Color.DKGRAY);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, dp(12), 0, dp(16));
        card.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = createButton("取消", Color.GRAY);
        tvRetry = createButton("重新下载", 0xFF2E9B4E);
        // Width 0 with weight 1 splits the row evenly between the buttons. When tvCancel is GONE,
        // the layout skips it and retry fills the whole row.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(tvRetry, new LinearLayout.LayoutParams(0, dp(44), 1));
        card.addView(buttons);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.gravity = Gravity.CENTER;
        root.addView(card, cardParams);
        return root;
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so that the closing transition is suppressed as well.
        overridePendingTransition(0, 0);
    }

    /**
     * 当点击物理返回键时，我们什么都不做，等同于拦截返回按键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the click is told apart by comparing the view with
        // the two stored references.
        if (view == tvRetry) {
            DradetixUtils.startActivity(DownloadingActivity.class);
            finish();
        } else if (view == tvCancel) {
            // finish is called before the listener, so the dialog is already closing when
            // onUpdateCancel runs.
            finish();
            OnUpdateCancelListener listener = VersionCheckLib.getInstance().getOnUpdateCancelListener();
            if (listener != null) {
                listener.onUpdateCancel();
            }
        }
    }
}
