// Stand-in for the ZJ ad SDK (com.zj.zjsdk): a splash ad. No ad service is reachable here, so
// fetching answers onZjAdError on the main thread, as the SDK does when no ad can be filled, and
// the container stays as it is.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class ZjSplashAd {
    private final ZjSplashAdListener listener;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String posId, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onZjAdError(ZjAdError.noAdService()));
    }
}
