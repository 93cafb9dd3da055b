/*
 * Stand-in for the Android support design library's CoordinatorLayout (com.android.support:design,
 * not on Maven Central). The SmartRefreshLayout kernel AAR in use was built against the support
 * library and tests its content with "instanceof CoordinatorLayout"; without this class that test
 * fails with NoClassDefFoundError on the JVM. The app never creates one, so the test is false.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
