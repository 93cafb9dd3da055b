/*
 * An indicator for the banner library that, when there are at least two pages, draws a 40×20dp
 * translucent pill showing the current page over the total. The page count and position come from
 * the inherited config. Drawing uses the inherited mPaint, set up here for centred 12dp text.
 */
package renvodor.com.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图的数字指示器：半透明圆角底上显示"当前页/总页数"
 */
public class NumIndicator extends BaseIndicator {
    private final int width;
    private final int height;
    private final int radius;
    private final RectF rect = new RectF();

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(dp(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) dp(40);
        height = (int) dp(20);
        // A 10dp radius on a 20dp height rounds the ends into full semicircles; each dp size is
        // truncated to whole pixels.
        radius = (int) dp(10);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            // With zero pages or one page the indicator takes no space, and onDraw skips drawing
            // as well.
            setMeasuredDimension(0, 0);
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        rect.set(0, 0, width, height);
        mPaint.setColor(0x70000000);
        canvas.drawRoundRect(rect, radius, radius, mPaint);

        // The position is shown one higher, so position 0 of 5 reads 1/5.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Offsetting the baseline by half of ascent plus descent puts the text's vertical centre
        // on the pill's middle line.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, mPaint);
    }
}
