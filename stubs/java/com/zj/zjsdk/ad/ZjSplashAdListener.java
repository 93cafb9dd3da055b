// Stand-in for the ZJ ad SDK (com.zj.zjsdk): callbacks of a splash ad.
package com.zj.zjsdk.ad;

public interface ZjSplashAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdTickOver();

    void onZjAdDismissed();

    void onZjAdLoadTimeOut();

    void onZjAdError(ZjAdError error);
}
