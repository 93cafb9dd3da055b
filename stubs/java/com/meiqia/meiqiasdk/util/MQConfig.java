// Stand-in for the Meiqia customer-service chat SDK: SDK start-up. The stand-in opens its local
// service (see MQManager) and answers onSuccess with the visitor id on the main thread; with no
// network it answers onFailure, as the SDK cannot reach its service then.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {

    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "网络不可用"));
            return;
        }
        String clientId = MQManager.getInstance(context).openMeiqiaService();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(clientId));
    }
}
