// Stand-in for the ZJ ad SDK (com.zj.zjsdk): a native express (feed) ad shown in a container. No ad
// service is reachable here, so loading answers onZjAdError on the main thread, as the SDK does
// when no ad can be filled, and the container stays as it is.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class ZjNativeExpressAd {
    private final ZjNativeExpressAdListener listener;

    public ZjNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup container) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onZjAdError(ZjAdError.noAdService()));
    }
}
