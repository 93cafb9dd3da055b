// Stand-in for the Meiqia customer-service chat SDK: holds this device's visitor (client) id. No
// chat service is reachable here, so the id is made on the device the first time and kept in the
// app's preferences, and there is no connection to open or close.
package com.meiqia.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MQManager {
    private static final String PREFS = "meiqia_standin";
    private static final String KEY_CLIENT_ID = "client_id";

    private final SharedPreferences preferences;

    private MQManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * All state is in the preferences, so a fresh manager over them is as good as a shared one.
     */
    public static MQManager getInstance(Context context) {
        return new MQManager(context);
    }

    /**
     * Gives the visitor id, made and stored on first use.
     */
    public String openMeiqiaService() {
        String clientId = getCurrentClientId();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * The SDK closes its connection to the chat service here; the stand-in holds none.
     */
    public void closeMeiqiaService() {
    }

    /**
     * Null until the service was first opened on this device.
     */
    public String getCurrentClientId() {
        return preferences.getString(KEY_CLIENT_ID, null);
    }
}
