/*
 * Builds a horizontal quantity stepper in code from three TextViews: minus, the number and plus.
 * mNumber and mMinNumber are the shared state. setMinNumber and setNumber change them without
 * calling the listener, while clicks move the number by one and notify it. Every change ends in
 * refresh, which redraws the number and disables and greys minus at the minimum. Plus has no upper
 * bound.
 */
package renvodor.com.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import renvodor.com.R;

/**
 * 数量加减控件："-" 数量 "+"，点击加减时回调新的数量，不会小于最小值
 */
public class CountDownView extends LinearLayout implements View.OnClickListener {
    private final TextView mTvMinus;
    private final TextView mTvNumber;
    private final TextView mTvAdd;
    private int mMinNumber = 0;
    private int mNumber = 0;
    private OnNumberChangeListener mOnNumberChangeListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int buttonWidth = dp(26);
        int height = dp(24);
        mTvMinus = createTextView("-", buttonWidth, height);
        mTvNumber = createTextView("0", dp(36), height);
        mTvAdd = createTextView("+", buttonWidth, height);
        mTvMinus.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        addView(mTvMinus);
        addView(mTvNumber);
        addView(mTvAdd);
        // Runs once the views exist so the start state is drawn: number 0 equals the minimum 0, so
        // minus starts disabled.
        refresh();
    }

    private int dp(float value) {
        // The cast truncates fractional pixels, e.g. 26dp at density 1.75 is 45.5 and becomes 45.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView createTextView(String text, int width, int height) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(width, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.text_color_normal));
        textView.setBackgroundColor(getResources().getColor(R.color.gray_ececec));
        textView.setText(text);
        return textView;
    }

    public void setMinNumber(int minNumber) {
        mMinNumber = minNumber;
        // Raising the minimum pulls the number up with it, e.g. number 1 and minimum 3 give 3.
        // Lowering the minimum leaves the number as it is.
        if (mNumber < minNumber) {
            mNumber = minNumber;
        }
        refresh();
    }

    /**
     * 直接设置显示的数量，不回调监听
     */
    public void setNumber(int number) {
        mNumber = Math.max(number, mMinNumber);
        refresh();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        mOnNumberChangeListener = onNumberChangeListener;
    }

    private void refresh() {
        mTvNumber.setText(String.valueOf(mNumber));
        mTvMinus.setEnabled(mNumber > mMinNumber);
        mTvMinus.setTextColor(mNumber > mMinNumber ? getResources().getColor(R.color.text_color_normal) : Color.LTGRAY);
    }

    @Override
    public void onClick(View v) {
        int number = mNumber;
        if (v == mTvMinus) {
            // Stops at the minimum, e.g. with minimum 1 and number 1, a minus click returns
            // without refreshing or calling the listener.
            if (number <= mMinNumber) {
                return;
            }
            number--;
        } else if (v == mTvAdd) {
            number++;
        }
        // The listener is called after refresh, so the shown number already matches the value
        // passed to it.
        mNumber = number;
        refresh();
        if (mOnNumberChangeListener != null) {
            mOnNumberChangeListener.onNumberChange(number);
        }
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }
}
