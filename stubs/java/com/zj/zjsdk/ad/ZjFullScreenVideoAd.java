// Stand-in for the ZJ ad SDK (com.zj.zjsdk): a full-screen video ad. The app only declares a field
// of this type and never creates one.
package com.zj.zjsdk.ad;

public class ZjFullScreenVideoAd {
}
