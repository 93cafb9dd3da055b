/*
 * EditText that shows a clear icon as its right compound drawable only while focused and
 * non-empty. A TextWatcher and onFocusChanged both call updateDelDrawable to keep that rule, and
 * onTouchEvent clears the text when a touch is released over the icon's strip.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 带删除按钮的输入框：有焦点且有内容时右边显示删除按钮，点击清空内容
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mutate() gives this view its own drawable state, so changes do not affect other users of
        // the system drawable. Bounds are needed because setCompoundDrawables uses them as given.
        mDelDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel).mutate();
        int size = DradetixUtils.dip2px(context, 18);
        mDelDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelDrawable();
            }
        });
        updateDelDrawable();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelDrawable();
    }

    private void updateDelDrawable() {
        // Guards calls that arrive before the constructor has assigned mDelDrawable.
        if (mDelDrawable == null) {
            return;
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Drawables are reset only when the visible state must change, and the left, top and
        // bottom drawables already set are kept.
        if ((drawables[2] == mDelDrawable) != show) {
            setCompoundDrawables(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the press itself still reaches super. The hit area runs
        // from the icon's left edge to the view's right edge: width 300, paddingRight 20 and a
        // 50px icon give x >= 230.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mDelDrawable
                && mDelDrawable != null) {
            int delLeft = getWidth() - getPaddingRight() - mDelDrawable.getBounds().width();
            if (event.getX() >= delLeft) {
                // setText fires the TextWatcher, which hides the icon again because the text is
                // now empty.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
