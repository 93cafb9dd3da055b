// Stand-in for the ZJ ad SDK (com.zj.zjsdk): a reward video ad. No ad service is reachable here, so
// loading answers onZjAdError on the main thread, as the SDK does when no ad can be filled; with
// nothing loaded, showAD plays nothing and no reward is ever given.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ZjRewardVideoAd {
    private final ZjRewardVideoAdListener listener;

    public ZjRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onZjAdError(ZjAdError.noAdService()));
    }

    public void showAD() {
    }
}
