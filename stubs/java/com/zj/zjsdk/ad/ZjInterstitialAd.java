// Stand-in for the ZJ ad SDK (com.zj.zjsdk): an interstitial ad. No ad service is reachable here, so
// loading answers onZjAdError on the main thread, as the SDK does when no ad can be filled; with
// nothing loaded, showAd shows nothing.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ZjInterstitialAd {
    private final ZjInterstitialAdListener listener;

    public ZjInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAutoPlayMuted(boolean muted) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onZjAdError(ZjAdError.noAdService()));
    }

    public void showAd() {
    }
}
