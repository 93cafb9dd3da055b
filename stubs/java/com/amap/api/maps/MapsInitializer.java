// Stand-in for the AMap (Gaode) 3D map SDK: SDK-wide settings. The SDK must be told that its privacy
// terms were shown and agreed to before it talks to the AMap service; the stand-in talks to no
// service, so there is nothing to record.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
