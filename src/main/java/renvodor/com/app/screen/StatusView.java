/*
 * An image view that measures to its full available width and to the status bar height, and to
 * zero size before KitKat.
 */
package renvodor.com.app.screen;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class StatusView extends AppCompatImageView {
    /**
     * Read once when the view is created, so later changes to the status bar height are not picked
     * up.
     */
    private int mBarSize = Screen.getStatusBarHeight();

    public StatusView(Context context) {
        this(context, null, 0);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Ignores the height spec, so any height set in the layout has no effect.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mBarSize);
        } else {
            // Below API 19 the view takes up no space at all.
            setMeasuredDimension(0, 0);
        }
    }

    public int getBarSize() {
        return mBarSize;
    }
}
