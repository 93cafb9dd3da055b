/*
 * Wraps a PopupWindow that can only be configured through the nested builder: the builder fills
 * the fields of one private instance, and create() turns them into a focusable PopupWindow.
 * showAsDropDown can dim the hosting Activity's window before showing. The same instance is
 * registered as the popup's dismiss listener, so it undoes the dimming and then forwards to the
 * caller's listener. The mWindow field links the two steps and is set only while a dim is in
 * effect.
 */
package renvodor.com.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow的封装，用PopupWindowBuilder创建；可在弹出时让背景变暗
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {
    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mEnableBackgroundDark;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    /**
     * Window that darkenBackground dimmed; while it is non-null, onDismiss still has to restore
     * it.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // Width and height come from size(); if size() was never called, both are 0. Passing true
        // makes the popup focusable.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With the background set above, a touch outside the popup dismisses it, and that
        // dismissal reaches onDismiss through the listener registered next.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    private void darkenBackground() {
        if (!mEnableBackgroundDark) {
            return;
        }
        // Dimming needs an Activity window, so a context with no Activity underneath, such as the
        // application context, skips dimming and leaves mWindow null.
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        mWindow = activity.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = DARK_ALPHA;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested wrappers, for example a ContextThemeWrapper around an Activity, until an
        // Activity turns up; a context that is not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        darkenBackground();
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
            // Cleared so a later dismiss callback does not touch the window again; alpha is set
            // back to 1.0, not to any earlier value.
            mWindow = null;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            mCustomPopWindow.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            mCustomPopWindow.mEnableBackgroundDark = enable;
            return this;
        }

        /**
         * @param width  宽，可用ViewGroup.LayoutParams的MATCH_PARENT(-1)/WRAP_CONTENT(-2)
         * @param height 高，同上
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public CustomPopWindow create() {
            // Each builder owns one instance, so calling create again builds a new PopupWindow
            // into that same instance.
            return mCustomPopWindow.build();
        }
    }
}
