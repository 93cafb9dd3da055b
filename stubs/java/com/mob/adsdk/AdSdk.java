// Stand-in for the Mob ad SDK (com.mob.adsdk), under readable names: SDK start-up. No ad service is
// reachable here, so start-up fails: the listener, when given, hears so on the main thread and no
// ads are served.
package com.mob.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdSdk {
    private static final String TAG = "AdSdk";
    private static final AdSdk INSTANCE = new AdSdk();

    public interface InitListener {

        void onInitFailed(int code, String message);
    }

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig config, InitListener listener) {
        Log.i(TAG, "ad service not available, app id " + config.getAppId());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFailed(-1, "ad service not available"));
        }
    }
}
