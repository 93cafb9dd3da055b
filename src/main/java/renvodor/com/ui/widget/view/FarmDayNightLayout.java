/*
 * A FrameLayout that adds nothing beyond a static day-or-night check read from the device clock.
 */
package renvodor.com.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * 农场昼夜布局
 */
public class FarmDayNightLayout extends FrameLayout {
    /**
     * 白天从6点开始，到18点结束
     */
    private static final int DAY_START_HOUR = 6;
    private static final int DAY_END_HOUR = 18;

    public FarmDayNightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 现在是否为白天（按手机本地时间）
     */
    public static boolean isLightNow() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0–23 in the default time zone, so hours 6 through 17 count as day:
        // 17:59 is day and 18:00 is night.
        return hour >= DAY_START_HOUR && hour < DAY_END_HOUR;
    }
}
