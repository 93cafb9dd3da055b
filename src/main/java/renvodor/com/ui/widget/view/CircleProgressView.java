/*
 * Draws a ring progress indicator. setProgress clamps the value and invalidates the view. onDraw
 * fits the largest square inside the padding and insets it by half the stroke. It then draws a
 * full grey ring and, only for progress above zero, the coloured arc over it.
 */
package renvodor.com.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import renvodor.com.R;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出主题色的进度弧，进度0~100
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStrokeWidth;
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp converted to pixels, e.g. 12px at density 3. It also sets the half-stroke inset used
        // in onDraw.
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * @param progress 百分比，超出0~100的按边界处理
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc path, so insetting by half its width keeps it from
        // being clipped at the square's edges.
        float half = mStrokeWidth / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area. For example, a 200x100 view with no padding gives
        // size 100, left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);

        mPaint.setColor(getResources().getColor(R.color.gray_ececec));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(getResources().getColor(R.color.colorPrimaryD));
            // The sweep is computed in float as 360 * progress / 100, so 25 gives 90 degrees and
            // 100 closes the ring.
            canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
        }
    }
}
