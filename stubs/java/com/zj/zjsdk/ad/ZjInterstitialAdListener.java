// Stand-in for the ZJ ad SDK (com.zj.zjsdk): callbacks of an interstitial ad.
package com.zj.zjsdk.ad;

public interface ZjInterstitialAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}
