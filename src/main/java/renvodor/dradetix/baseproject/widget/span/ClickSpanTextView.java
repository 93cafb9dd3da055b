/*
 * TextView that reacts only to taps landing on a ClickableSpan. A down event on a span claims the
 * gesture and remembers that span; on up, the span's onClick runs only if the finger is still over
 * the same span. Touches that start elsewhere return false, so parent views handle them.
 */
package renvodor.dradetix.baseproject.widget.span;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可点击文字的TextView：只处理落在ClickableSpan上的点击，其余点击交给父控件
 */
public class ClickSpanTextView extends AppCompatTextView {
    /**
     * Span under the finger at the last down; null means this view is not handling the current
     * gesture.
     */
    private ClickableSpan mPressedSpan;

    public ClickSpanTextView(Context context) {
        this(context, null);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A transparent highlight keeps span text from being shaded when pressed.
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getSpanAt(event);
            // Returning false on down leaves the rest of the gesture to the parent.
            // super.onTouchEvent is never called, so ordinary click listeners set on this view do
            // not fire.
            return mPressedSpan != null;
        }
        if (mPressedSpan == null) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = mPressedSpan;
            mPressedSpan = null;
            // Comparing with the span under the finger at release means sliding off before lifting
            // cancels the click.
            if (span == getSpanAt(event)) {
                span.onClick(this);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mPressedSpan = null;
        }
        return true;
    }

    private ClickableSpan getSpanAt(MotionEvent event) {
        if (!(getText() instanceof Spanned) || getLayout() == null) {
            return null;
        }
        Layout layout = getLayout();
        // Touch coordinates are moved into layout space: subtract the total padding, which
        // includes compound drawables, and add the scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        if (x < 0 || y < 0 || y > layout.getHeight()) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // Without this check, a tap in the empty space right of a short line would map to its last
        // character and could hit a span there.
        if (x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // getSpans with equal start and end returns the spans covering that offset; the first one
        // found wins.
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
