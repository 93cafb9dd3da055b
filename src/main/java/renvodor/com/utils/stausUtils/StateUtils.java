/*
 * Two static helpers that change an Activity's window: its content is laid out beneath the status
 * bar, the bar gets a colour, and its icons are made light or dark.
 */
package renvodor.com.utils.stausUtils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import renvodor.com.R;

/**
 * 状态栏工具：沉浸式状态栏与状态栏文字颜色
 */
public class StateUtils {

    /**
     * 沉浸式状态栏，内容延伸到状态栏下面
     *
     * @param useThemeStatusBarColor true 状态栏使用主题色，false 状态栏透明
     * @param useDarkStatusBarText   true 状态栏文字和图标为深色（适合浅色背景）
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean useDarkStatusBarText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flag and asking for system bar backgrounds lets the colour set
        // next take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(useThemeStatusBarColor
                ? activity.getResources().getColor(R.color.colorPrimaryDark) : Color.TRANSPARENT);
        setStatusTextColor(useDarkStatusBarText, activity);
    }

    /**
     * 设置状态栏文字颜色，内容保持延伸到状态栏下面
     *
     * @param useDark true 深色文字，false 浅色文字
     */
    public static void setStatusTextColor(boolean useDark, Activity activity) {
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (useDark) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The whole visibility value is replaced, so any other system UI flags set earlier on the
        // decor view are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
    }
}
