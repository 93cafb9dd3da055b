// Stand-in for the yzq zxinglibrary (com.github.yuzhiqiang1993:zxing): the camera is a device that
// is not driven here, so this only knows the on-screen frame in which a code would be scanned.
package com.yzq.zxinglibrary.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {
    private final Context context;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * A square 6/10 of the screen width wide, centred across and a fifth of the free height down.
     * Worked out once and then reused.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = (int) (metrics.widthPixels * 0.6);
            int left = (metrics.widthPixels - width) / 2;
            int top = Math.max(0, (metrics.heightPixels - width) / 5);
            framingRect = new Rect(left, top, left + width, top + width);
        }
        return framingRect;
    }
}
