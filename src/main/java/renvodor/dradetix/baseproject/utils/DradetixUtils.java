/*
 * Static helpers for Android apps: main-thread Toasts, Activity launching, dp and sp to pixel
 * conversion, screen and status bar sizes, dialing, clipboard, MD5 hex digests, asset reading and
 * the device's ANDROID_ID. Toasts, Activity launches and clipboard access take their Context from
 * AppManager's Application and top Activity, so they need no Context argument but depend on
 * AppManager holding the Application. The other helpers use a Context passed in by the caller. The
 * only shared state is the last shown Toast, which is read and replaced on the main thread only.
 */
package renvodor.dradetix.baseproject.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import renvodor.dradetix.baseproject.base.AppManager;

/**
 * 常用工具：Toast、页面跳转、尺寸换算、剪贴板、MD5等
 */
public class DradetixUtils {
    /**
     * Read and replaced only on the main thread, because toast(String) reposts itself there before
     * touching this field.
     */
    private static Toast sToast;

    private DradetixUtils() {
    }

    /**
     * 显示短Toast，可在任意线程调用；内容为空时不显示
     */
    public static void toast(final String message) {
        // Null or empty text is dropped before any Context lookup or thread hop.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final Context context = AppManager.getAppManager().getApplication();
        // Without an Application Context nothing is shown.
        if (context == null) {
            return;
        }
        // Toasts are built on the main Looper. From a worker thread the same call is posted there
        // and this call returns at once, so the Toast appears asynchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> toast(message));
            return;
        }
        // One Toast is reused so quick successive messages replace each other instead of queueing.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * Resolves the string with the Application Context and delegates, so empty strings and thread
     * hops are handled by toast(String).
     */
    public static void toast(int stringRes) {
        Context context = AppManager.getAppManager().getApplication();
        if (context != null) {
            toast(context.getString(stringRes));
        }
    }

    /**
     * 从栈顶Activity启动；没有存活的Activity时从Application以新任务启动
     */
    public static void startActivity(Intent intent) {
        // Falls back to the Application when there is no top Activity or it is finishing. Starting
        // from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only on
        // that path.
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            topActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().getApplication().startActivity(intent);
        }
    }

    public static void startActivity(Class<?> activityClass) {
        // The Application Context only builds the Intent's component; the launch still goes
        // through startActivity(Intent) and its top-Activity choice.
        startActivity(new Intent(AppManager.getAppManager().getApplication(), activityClass));
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 rather than 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses the same rounding with scaledDensity, which includes the user's font size setting:
        // 14sp at 1.5 gives 21.0 + 0.5, so 21.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * @return 状态栏高度(px)，取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. getIdentifier returns 0 when the dimen is absent,
        // and that case is mapped to a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 打开拨号界面并填入号码，不直接拨出
     */
    public static void openDial(Context context, String phone) {
        // A null phone becomes "tel:" rather than "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        // Non-Activity Contexts, such as the Application, need FLAG_ACTIVITY_NEW_TASK to start an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A failed start, such as no app handling ACTION_DIAL, becomes a Toast instead of
        // propagating.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            toast("无法打开拨号");
        }
    }

    public static void copyToClipBoard(String text) {
        Context context = AppManager.getAppManager().getApplication();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // "text" is the clip's label, not its content. A null text is stored as an empty clip.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * @return 32位小写十六进制MD5
     */
    public static String encodeToMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The whole string is encoded as UTF-8 and digested in a single call.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF turns the signed byte into 0..255. Values below 16 get a
                // leading zero so each byte is two hex digits (0x0A becomes "0a", not "a"), which
                // keeps the 16-byte digest at 32 characters.
                int value = b & 0xFF;
                if (value < 16) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is rethrown unchecked, so callers never handle a checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 任一参数为null或空串时为true
     */
    public static boolean isEmpty(String... strings) {
        // Stops at the first null or empty argument. A call with no arguments returns false.
        for (String string : strings) {
            if (TextUtils.isEmpty(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取assets中的文本文件(UTF-8)，失败时返回空串
     */
    public static String getStringFromAssets(Context context, String fileName) {
        // All bytes are collected before decoding, so multi-byte UTF-8 characters split across
        // 4096-byte reads still decode intact.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Open or read failures return "" rather than partial content. try-with-resources
            // closes the stream in either case.
            e.printStackTrace();
            return "";
        }
        return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * @return 设备的ANDROID_ID，取不到时为null
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // A null Context short-circuits to null, the same result as an unavailable ID.
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
