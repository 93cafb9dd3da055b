/*
 * Shows one toast at a time through a static Toast and a main-looper Handler. Each call cancels
 * the pending timer and any current toast, shows the new toast, and posts a cancel after the given
 * number of milliseconds.
 */
package renvodor.com.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 可指定显示时长的Toast，新的提示会替换还在显示的旧提示
 */
public class MyToast {
    private static Toast mToast;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static final Runnable mCancel = new Runnable() {
        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        }
    };

    /**
     * @param duration 显示时长，毫秒
     */
    public static void showToast(Context context, String text, int duration) {
        // Without this, a timer left over from an earlier call could cancel the new toast early.
        mHandler.removeCallbacks(mCancel);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        mToast.show();
        mHandler.postDelayed(mCancel, duration);
    }
}
