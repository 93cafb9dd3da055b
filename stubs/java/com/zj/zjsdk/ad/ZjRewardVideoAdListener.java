// Stand-in for the ZJ ad SDK (com.zj.zjsdk): callbacks of a reward video ad.
package com.zj.zjsdk.ad;

public interface ZjRewardVideoAdListener {

    void onZjAdLoaded(String id);

    void onZjAdReward(String id);

    void onZjAdClose();

    void onZjAdError(ZjAdError error);
}
