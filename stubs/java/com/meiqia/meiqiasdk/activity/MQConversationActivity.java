// Stand-in for the Meiqia customer-service chat screen. No chat service is reachable here, so the
// screen says that no staff is online and lists what the chat would carry: the visitor (client)
// id, the app's customized id, the visitor details and the messages to send first.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.MQManager;

import java.io.Serializable;
import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";
    public static final String EXTRA_PRE_SEND_TEXT = "preSendText";
    public static final String EXTRA_PRE_SEND_IMAGE_PATH = "preSendImagePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the SDK's chat screen, which opens a live chat and sends the pre-set text and
        // picture, this screen only writes the passed values into a scrolling text view and sends
        // nothing.
        StringBuilder text = new StringBuilder("客服暂不在线\n\n");
        text.append("访客ID: ").append(MQManager.getInstance(this).getCurrentClientId()).append('\n');
        String customizedId = getIntent().getStringExtra(EXTRA_CUSTOMIZED_ID);
        if (customizedId != null) {
            text.append("自定义ID: ").append(customizedId).append('\n');
        }
        Serializable clientInfo = getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (clientInfo instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) clientInfo).entrySet()) {
                text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        String preSendText = getIntent().getStringExtra(EXTRA_PRE_SEND_TEXT);
        if (preSendText != null) {
            text.append("待发送消息: ").append(preSendText).append('\n');
        }
        String preSendImage = getIntent().getStringExtra(EXTRA_PRE_SEND_IMAGE_PATH);
        if (preSendImage != null) {
            text.append("待发送图片: ").append(preSendImage).append('\n');
        }

        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.DKGRAY);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
