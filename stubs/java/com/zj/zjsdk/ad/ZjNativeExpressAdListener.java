// Stand-in for the ZJ ad SDK (com.zj.zjsdk): callbacks of a native express (feed) ad.
package com.zj.zjsdk.ad;

public interface ZjNativeExpressAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}
