// Stand-in for the liveness-detection SDK's main screen. Liveness detection films the user's face
// with the camera, a device that is not driven here: the screen says so, lists the actions it was
// asked to check (the "actions" and "actionsNum" strings of the "liveness" Bundle extra) and ends
// with RESULT_CANCELED, without a detection result, when the user leaves it.
package com.torsatra.liveness;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LivenessMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);

        StringBuilder text = new StringBuilder("无法使用相机，不能进行活体检测");
        Bundle liveness = getIntent().getBundleExtra("liveness");
        if (liveness != null) {
            text.append("\n\n检测动作: ").append(liveness.getString("actions"))
                    .append("\n动作数量: ").append(liveness.getString("actionsNum"));
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        TextView message = new TextView(this);
        message.setText(text);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        message.setPadding(padding, padding, padding, padding);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.addView(message);
        root.addView(back);
        setContentView(root);
    }
}
