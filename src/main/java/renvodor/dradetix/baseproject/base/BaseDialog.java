/*
 * Builds a Dialog with a fixed style from a layout resource and sizes its window from the layout
 * root: a match_parent root width gives a full-width window, and anything else wraps. The inflated
 * root is kept so subclasses and callers can look up child views. Showing and dismissing check the
 * dialog's current state first, so repeat calls do nothing.
 */
package renvodor.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;

/**
 * 对话框基类：以布局创建Dialog，子类通过getView取控件
 */
public class BaseDialog {
    protected Context mContext;
    private Dialog mDialog;
    private View mContentView;

    /**
     * @param layoutId               对话框布局，根布局宽度为match_parent时对话框铺满屏幕宽度
     * @param canceledOnTouchOutside 点击对话框外部是否关闭
     */
    public BaseDialog(Activity context, int layoutId, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(context, R.style.BaseDialogStyle);
        // Inflated against a throwaway parent so the root keeps the width/height from the layout.
        mContentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        mDialog.setContentView(mContentView, layoutParams);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            // For example, a root declared 300dp wide or wrap_content leaves the window at
            // WRAP_CONTENT width; the window height always wraps.
            boolean fillWidth = layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public <V extends View> V getView(int id) {
        // The return type is inferred from the assignment, so asking for the wrong view class
        // fails with a ClassCastException at the call site; an id not in the layout gives null.
        return mContentView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * @param gravity 对话框在屏幕中的位置，如 Gravity.BOTTOM
     */
    public void setGravity(int gravity) {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * 显示对话框，所在Activity已关闭时不显示
     */
    public void showDialog() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Skips showing for an Activity that is finishing or destroyed. The constructor always
            // stores an Activity, so this check applies unless a subclass replaces mContext.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
