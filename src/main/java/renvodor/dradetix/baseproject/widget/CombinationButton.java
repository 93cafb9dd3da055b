/*
 * Horizontal row inflated from a layout and filled from cb_* XML attributes: optional left icon,
 * left text, right text and optional right icon. The constructor sets orientation, vertical
 * centering, a minimum height and a default horizontal padding before inflating the children.
 * After construction, only the right text stays reachable, through setRightText.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 组合按钮：[左图标] 左文字 …… 右文字 [右图标]，右图标用selector时随setSelected显示选中状态
 */
public class CombinationButton extends LinearLayout {
    private TextView mTvRight;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.base_widget_combination_button_height));
        // The 15dp default applies only when no horizontal padding was given. Any explicit left or
        // right padding is kept as is, even if the other side is 0.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = DradetixUtils.dip2px(context, 15);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        LayoutInflater.from(context).inflate(R.layout.base_widget_combination_button, this, true);
        ImageView ivLeft = findViewById(R.id.base_widget_cb_left_icon);
        TextView tvLeft = findViewById(R.id.base_widget_cb_left_text);
        mTvRight = findViewById(R.id.base_widget_cb_right_text);
        ImageView ivRight = findViewById(R.id.base_widget_cb_right_icon);

        // attrs is null from the one-argument constructor. Every attribute then reads as absent,
        // and both texts are set to null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        Drawable leftIcon = a.getDrawable(R.styleable.CombinationButton_cb_left_icon);
        // An icon is made VISIBLE only when a drawable is given; otherwise the layout's own
        // visibility stands.
        if (leftIcon != null) {
            ivLeft.setImageDrawable(leftIcon);
            ivLeft.setVisibility(VISIBLE);
        }
        tvLeft.setText(a.getString(R.styleable.CombinationButton_cb_left_text));
        mTvRight.setText(a.getString(R.styleable.CombinationButton_cb_right_text));
        Drawable rightIcon = a.getDrawable(R.styleable.CombinationButton_cb_right_icon);
        if (rightIcon != null) {
            ivRight.setImageDrawable(rightIcon);
            ivRight.setVisibility(VISIBLE);
        }
        // recycle() returns the TypedArray to its pool, so it must not be read after this call.
        a.recycle();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }
}
