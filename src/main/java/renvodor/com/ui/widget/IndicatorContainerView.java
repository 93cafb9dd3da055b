/*
 * Shows a centered horizontal row of page-indicator dots, with one plain child view per page. The
 * constructor reads drawables and sizes from styled attributes, falls back to bundled drawables
 * and dp defaults, and builds one dot. setupData rebuilds the row for a page count. onPageSelected
 * then gives only the dot at the given index the selected drawable and the wider width.
 */
package renvodor.com.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : 指示器
 * </pre>
 */
public class IndicatorContainerView extends LinearLayout {
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int spacing = 0;
    private int indicatorWidth = 0;
    private int indicatorHeight = 0;
    private int indicatorSelectedWidth = 0;

    public IndicatorContainerView(Context context) {
        this(context, null);
    }

    public IndicatorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index, so each index from 0 to 5 must match the position of
        // the intended attribute in R.styleable.IndicatorContainerView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorContainerView);
        defaultDrawable = typedArray.getDrawable(0);
        selectedDrawable = typedArray.getDrawable(1);
        // The dp defaults scale with screen density: at density 2.0, a spacing of 4dp becomes 8px
        // and a selected width of 14dp becomes 28px.
        spacing = typedArray.getDimensionPixelSize(3, dip2px(4));
        indicatorWidth = typedArray.getDimensionPixelSize(4, dip2px(8));
        indicatorHeight = typedArray.getDimensionPixelSize(2, dip2px(4));
        indicatorSelectedWidth = typedArray.getDimensionPixelSize(5, dip2px(14));
        typedArray.recycle();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (defaultDrawable == null) {
            defaultDrawable = getResources().getDrawable(R.drawable.bg_indicator_default);
        }
        if (selectedDrawable == null) {
            selectedDrawable = getResources().getDrawable(R.drawable.bg_indicator_selected);
        }
        setupData(1);
    }

    /**
     * Existing dots are removed first, so repeated calls replace the row rather than append to it.
     * A count of zero or less leaves the row empty.
     */
    public void setupData(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            // Only the gaps between dots get an end margin, so the centered row has no trailing
            // space.
            if (i != count - 1) {
                layoutParams.setMarginEnd(spacing);
            }
            view.setLayoutParams(layoutParams);
            view.setBackground(defaultDrawable);
            addView(view);
        }
        onPageSelected(0);
    }

    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Every child is reset, not just the old and new selection. An index outside the child range
     * leaves all dots unselected.
     */
    public void onPageSelected(int i) {
        for (int size = 0; size < getChildCount(); size++) {
            View view = getChildAt(size);
            view.setBackground(size == i ? selectedDrawable : defaultDrawable);
            view.getLayoutParams().width = size == i ? indicatorSelectedWidth : indicatorWidth;
            view.requestLayout();
        }
    }

    public void onPageScrollStateChanged(int i) {

    }


    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5px,
        // which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
