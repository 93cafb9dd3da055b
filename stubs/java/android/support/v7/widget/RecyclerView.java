/*
 * Stand-in for the Android support library's RecyclerView (com.android.support:recyclerview-v7, not
 * on Maven Central). The SmartRefreshLayout kernel AAR in use was built against the support library
 * and tests the scrolling view with "instanceof android.support.v7.widget.RecyclerView" before
 * flinging it; the app's lists are androidx RecyclerViews, so the test is false. This class only
 * has to exist so that the test does not fail with NoClassDefFoundError.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Scrolls by the given velocity: nothing to scroll here, so nothing is flung.
     */
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
