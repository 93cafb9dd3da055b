// Stand-in for the ZJ ad SDK (com.zj.zjsdk): a reward video ad. No ad service is reachable here, so
// the stand-in's own video stands in for the advert: loading always succeeds, and showing it plays
// through at once, grants the reward and closes, in the order the SDK calls its listener.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ZjRewardVideoAd {
    private final ZjRewardVideoAdListener listener;
    private final String posId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZjRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener, boolean volumeOn) {
        this.listener = listener;
        this.posId = posId;
    }

    public void loadAd() {
        handler.post(() -> listener.onZjAdLoaded(posId));
    }

    public void showAD() {
        handler.post(() -> {
            listener.onZjAdReward(posId);
            listener.onZjAdClose();
        });
    }
}
