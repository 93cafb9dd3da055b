/*
 * Popup menu shown under an anchor view with its right edge lined up with the anchor's. A Builder
 * collects the Activity, items, width, animation, dim flag and click listener. build() runs the
 * private constructor, which inflates one row per item into a rounded white list inside a
 * focusable PopupWindow and fixes the width used for positioning. While the menu is open, dimming
 * lowers the Activity window's alpha; any dismissal, by row tap or outside touch, sets it back to
 * 1.
 */
package renvodor.dradetix.baseproject.widget.righttopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 右上角弹出菜单
 */
public class RightTopMenu {
    /**
     * Window alpha while the menu is open with dimming on; 1 is fully opaque.
     */
    private static final float DIM_ALPHA = 0.7f;

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final boolean mDimBackground;
    /**
     * Width used for the x offset. With WRAP_CONTENT the builder's value is negative, so the list
     * is measured once instead.
     */
    private final int mWindowWidth;

    private RightTopMenu(Builder builder) {
        mActivity = builder.activity;
        mDimBackground = builder.dimBackground;

        // The layout's root must be a LinearLayout for this cast; rows are appended to it below.
        LinearLayout list = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.base_widget_right_top_menu, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DradetixUtils.dip2px(mActivity, 4));
        list.setBackground(background);

        // The true flag makes the window focusable, so it takes key events such as Back while
        // open.
        mPopupWindow = new PopupWindow(list, builder.windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // builder.menuItems must not be null; an empty list gives an empty popup.
        for (int i = 0; i < builder.menuItems.size(); i++) {
            MenuItem menuItem = builder.menuItems.get(i);
            // Inflated with the list as parent but not attached, so the row's XML layout params
            // apply when addView adds it.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.base_widget_right_top_menu_item, list, false);
            ImageView icon = itemView.findViewById(R.id.base_widget_rtm_icon);
            // With an icon id of 0 the image view is GONE and takes no room in the row.
            if (menuItem.getIcon() != 0) {
                icon.setImageResource(menuItem.getIcon());
            } else {
                icon.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.base_widget_rtm_text)).setText(menuItem.getText());
            // position and listener are copied per row; the listener is the one set on the Builder
            // when build() ran.
            final int position = i;
            final OnMenuItemClickListener listener = builder.onMenuItemClickListener;
            itemView.setOnClickListener(v -> {
                // The popup is dismissed before the callback, so the window alpha is back to 1
                // when the listener runs.
                mPopupWindow.dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
            });
            list.addView(itemView);
        }
        if (builder.windowWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Raw MeasureSpec.UNSPECIFIED equals a spec of size 0 in UNSPECIFIED mode, so the list
            // is measured at its natural width: the widest row plus padding.
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mWindowWidth = list.getMeasuredWidth();
        } else {
            mWindowWidth = builder.windowWidth;
        }
        // A touch outside closes the menu, which also runs the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setElevation(DradetixUtils.dip2px(mActivity, 4));
        // 0 = no animation
        mPopupWindow.setAnimationStyle(builder.needAnimationStyle ? builder.animationStyle : 0);
        // Alpha goes back to 1 on every dismiss, dimmed or not.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * 在anchor下方弹出，菜单右边与anchor右边对齐
     *
     * @param xOff 向右偏移
     * @param yOff 向下偏移
     */
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // A second call while open does nothing, so dimming is not applied twice.
        if (mPopupWindow.isShowing()) {
            return;
        }
        // The x offset shifts the popup left by the width difference. An anchor of 120 px, a menu
        // of 360 px and xOff 0 give -240, which lines up both right edges.
        mPopupWindow.showAsDropDown(anchor, anchor.getWidth() - mWindowWidth + xOff, yOff);
        if (mDimBackground) {
            setBackgroundAlpha(DIM_ALPHA);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole Activity window through its attributes; setAttributes
        // applies the change.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public static class Builder {
        private final Activity activity;
        private boolean dimBackground;
        private boolean needAnimationStyle;
        private int animationStyle;
        /**
         * Defaults: no items, WRAP_CONTENT width, and no dimming. There is no animation unless
         * needAnimationStyle is on, and then only if animationStyle is set.
         */
        private List<MenuItem> menuItems = new ArrayList<>();
        private int windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private OnMenuItemClickListener onMenuItemClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 弹出时背景变暗
         */
        public Builder dimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        /**
         * 是否使用animationStyle设置的动画
         */
        public Builder needAnimationStyle(boolean needAnimationStyle) {
            this.needAnimationStyle = needAnimationStyle;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder menuItems(List<MenuItem> menuItems) {
            // Stored as given, not copied, so changing the list before build() changes the menu.
            this.menuItems = menuItems;
            return this;
        }

        /**
         * @param windowWidth 菜单宽度(px)
         */
        public Builder windowWidth(int windowWidth) {
            this.windowWidth = windowWidth;
            return this;
        }

        public Builder onMenuItemClickListener(OnMenuItemClickListener listener) {
            this.onMenuItemClickListener = listener;
            return this;
        }

        public RightTopMenu build() {
            return new RightTopMenu(this);
        }
    }
}
