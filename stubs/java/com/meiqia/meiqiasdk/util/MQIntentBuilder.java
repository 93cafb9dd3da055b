// Stand-in for the Meiqia customer-service chat SDK: builds the Intent that opens the chat screen
// (here the plain stand-in MQConversationActivity) with the visitor's details.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.io.File;
import java.util.HashMap;

public class MQIntentBuilder {
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    /**
     * The app's own id for the visitor (the chat is tied to it instead of the device).
     */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID, customizedId);
        return this;
    }

    /**
     * Visitor details (name, tel, address, ...) shown to the service staff.
     */
    public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, clientInfo);
        return this;
    }

    /**
     * A text message sent as soon as the chat opens.
     */
    public MQIntentBuilder setPreSendTextMessage(String text) {
        intent.putExtra(MQConversationActivity.EXTRA_PRE_SEND_TEXT, text);
        return this;
    }

    /**
     * A picture sent as soon as the chat opens.
     */
    public MQIntentBuilder setPreSendImageMessage(File image) {
        intent.putExtra(MQConversationActivity.EXTRA_PRE_SEND_IMAGE_PATH, image == null ? null : image.getAbsolutePath());
        return this;
    }

    public Intent build() {
        return intent;
    }
}
