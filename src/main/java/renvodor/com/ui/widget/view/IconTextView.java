/*
 * A text view that does its normal drawing and then paints a pill-shaped badge in the red colour
 * resource, near the top right of its centre, with a white label. setBadge stores the raw string
 * and redraws. getBadgeText turns that string into a label, or into null, in which case onDraw
 * draws nothing extra.
 */
package renvodor.com.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import renvodor.com.R;

/**
 * 带角标的图标文字：在右上角画红色圆形角标，数量为空或0时不显示
 */
public class IconTextView extends AppCompatTextView {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8dp; serves as the pill's half-height, its corner radius and the base for its horizontal
     * offset.
     */
    private final float mBadgeRadius;
    private String mBadge;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mBadgePaint.setColor(getResources().getColor(R.color.red));
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * 设置角标数量，超过99显示99+
     */
    public void setBadge(String badge) {
        mBadge = badge;
        invalidate();
    }

    private String getBadgeText() {
        if (TextUtils.isEmpty(mBadge)) {
            return null;
        }
        String badge = mBadge.trim();
        try {
            // Any numeric form is accepted and truncated: "12.7" shows 12, "0" or "-3" hides the
            // badge, and "150" shows 99+. Text that does not parse, such as "new", is shown
            // trimmed as it is.
            int num = (int) Double.parseDouble(badge);
            if (num <= 0) {
                return null;
            }
            return num > 99 ? "99+" : String.valueOf(num);
        } catch (NumberFormatException e) {
            return badge;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getBadgeText();
        if (text == null) {
            return;
        }
        float textWidth = mBadgeTextPaint.measureText(text);
        // A short label gives a circle of radius mBadgeRadius, while wider text widens the pill.
        // For example, a 30px label with a 24px radius gives max(24, 15 + 12) = 27px.
        float halfWidth = Math.max(mBadgeRadius, textWidth / 2 + mBadgeRadius / 2);
        // centred over the right edge of the icon area, at the top of the view
        float cx = getWidth() / 2f + mBadgeRadius * 1.5f;
        // Keeps the pill's right edge inside the view when the view is narrow.
        cx = Math.min(cx, getWidth() - halfWidth);
        float cy = mBadgeRadius;
        canvas.drawRoundRect(cx - halfWidth, cy - mBadgeRadius, cx + halfWidth, cy + mBadgeRadius,
                mBadgeRadius, mBadgeRadius, mBadgePaint);
        Paint.FontMetrics fm = mBadgeTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mBadgeTextPaint);
    }
}
