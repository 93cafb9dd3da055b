/*
 * A view that draws a framed strip split into six equal cells and keeps the entered characters in
 * a StringBuilder, fed from outside through makeInput and delInput. Every change invalidates the
 * view and reports the current text through onInputChange. Once six characters are held, they go
 * to onInputComplete and the buffer is cleared. Drawing shows only the frame and the dividers,
 * whatever the number of characters held.
 */
package renvodor.com.ui.widget.view.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import renvodor.com.R;
import renvodor.com.interfaces.OnInputListener;

/**
 * 6位支付密码输入框：画出6个格子，输入由外部键盘通过makeInput/delInput传入，
 * 每次变化回调onInputChange，输满6位回调onInputComplete并清空
 */
public class PwdInputView extends View {
    private static final int PWD_LENGTH = 6;

    private final StringBuilder mInput = new StringBuilder();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnInputListener mOnInputListener;

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mPaint.setColor(getResources().getColor(R.color.gray_969696));
    }

    public void setOnInputCompleteListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    /**
     * 追加输入，满6位后不再接受
     */
    public void makeInput(String input) {
        if (input == null || mInput.length() >= PWD_LENGTH) {
            return;
        }
        // Only as many characters as fit are taken: with 4 held, "123" appends "12".
        mInput.append(input, 0, Math.min(input.length(), PWD_LENGTH - mInput.length()));
        onChanged();
        if (mInput.length() == PWD_LENGTH) {
            // Copied before clearing so the listener gets all six characters. The callbacks arrive
            // as onInputChange with six characters, then onInputComplete, then onInputChange with
            // an empty string.
            String result = mInput.toString();
            mInput.setLength(0);
            if (mOnInputListener != null) {
                mOnInputListener.onInputComplete(result);
            }
            onChanged();
        }
    }

    /**
     * 删除最后一位
     */
    public void delInput() {
        if (mInput.length() == 0) {
            return;
        }
        mInput.deleteCharAt(mInput.length() - 1);
        onChanged();
    }

    private void onChanged() {
        invalidate();
        if (mOnInputListener != null) {
            mOnInputListener.onInputChange(mInput.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the 1dp outline is not clipped at the view's edges.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(mRect, mPaint);
        float cellWidth = (float) getWidth() / PWD_LENGTH;
        // Draws five dividers at multiples of the cell width; a 300px-wide view gets lines at 50,
        // 100, 150, 200 and 250.
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, getHeight(), mPaint);
        }
    }
}
