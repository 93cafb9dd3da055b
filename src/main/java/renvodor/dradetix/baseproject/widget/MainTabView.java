/*
 * Bottom tab bar that inflates one item per title and tracks the selected index. setupData
 * replaces all tabs and selects the first one. A click passes through an optional intercept
 * listener before selectTab, which restyles the old and new tabs and reports the unselect, then
 * the select, to the listener. Icons and colors are looked up by tab index in the arrays passed to
 * setupData.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;

/**
 * 首页底部导航栏：每个tab一个图标加文字，选中的tab换成选中图标和颜色
 */
public class MainTabView extends LinearLayout {
    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectedIcons;
    private int mNormalColor;
    private int mSelectedColor;
    private OnTabSelectedListener mTabSelectedListener;
    private OnTabInterceptListener mTabInterceptListener;
    /**
     * -1 means no tab is selected.
     */
    private int mCurrentIndex = -1;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置tab数据并选中第一个tab
     *
     * @param titles        文字
     * @param normalIcons   未选中图标
     * @param selectedIcons 选中图标
     * @param normalColor   未选中文字颜色
     * @param selectedColor 选中文字颜色
     */
    public void setupData(String[] titles, int[] normalIcons, int[] selectedIcons, int normalColor,
                          int selectedColor, OnTabSelectedListener listener) {
        // The arrays are stored by reference. Icon arrays may be null or shorter than titles;
        // updateTab then leaves those icons unchanged.
        mTitles = titles;
        mNormalIcons = normalIcons;
        mSelectedIcons = selectedIcons;
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        mTabSelectedListener = listener;
        // Reset so that selectTab(0) below is not skipped when tab 0 was already selected before.
        mCurrentIndex = -1;

        // Old tabs are removed first, so calling setupData again does not append to the previous
        // set.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            View tab = inflater.inflate(R.layout.base_widget_main_tab_item, this, false);
            ((TextView) tab.findViewById(R.id.base_widget_tab_text)).setText(titles[i]);
            // Captured per iteration, so each click listener reports its own position.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab);
            // Every tab starts in the normal style. Only the later selectTab(0) applies the
            // selected style and fires onTabSelected.
            updateTab(i, false);
        }
        if (titles.length > 0) {
            selectTab(0);
        }
    }

    private void onTabClick(int position) {
        // An intercepted click never changes the selection or fires the selection listener.
        if (mTabInterceptListener != null && mTabInterceptListener.isTabIntercept(position)) {
            mTabInterceptListener.onTabIntercept(position);
            return;
        }
        selectTab(position);
    }

    /**
     * 选中tab并通知监听器，已选中时不做处理
     */
    public void selectTab(int index) {
        // Out-of-range indices and reselecting the current tab are ignored, so the listener hears
        // only real changes.
        if (index < 0 || index >= getChildCount() || index == mCurrentIndex) {
            return;
        }
        int lastIndex = mCurrentIndex;
        mCurrentIndex = index;
        // The previous tab is restyled and reported first. On the first selection lastIndex is -1,
        // so only onTabSelected fires.
        if (lastIndex >= 0) {
            updateTab(lastIndex, false);
            if (mTabSelectedListener != null) {
                mTabSelectedListener.onTabUnselected(lastIndex);
            }
        }
        updateTab(index, true);
        if (mTabSelectedListener != null) {
            mTabSelectedListener.onTabSelected(index);
        }
    }

    private void updateTab(int index, boolean selected) {
        View tab = getChildAt(index);
        ImageView icon = tab.findViewById(R.id.base_widget_tab_icon);
        TextView text = tab.findViewById(R.id.base_widget_tab_text);
        int[] icons = selected ? mSelectedIcons : mNormalIcons;
        // The bounds check allows icon arrays shorter than titles; missing entries keep the item's
        // current image.
        if (icons != null && index < icons.length) {
            icon.setImageResource(icons[index]);
        }
        text.setTextColor(selected ? mSelectedColor : mNormalColor);
        // setSelected lets selector drawables or color lists in the item layout follow the state
        // as well.
        tab.setSelected(selected);
    }

    public void setTabInterceptListener(OnTabInterceptListener listener) {
        mTabInterceptListener = listener;
    }

    /**
     * tab选中监听
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);
    }

    /**
     * tab点击拦截：isTabIntercept返回true时不切换tab，改为回调onTabIntercept
     */
    public interface OnTabInterceptListener {
        boolean isTabIntercept(int position);

        void onTabIntercept(int position);
    }
}
