// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha). The captcha page is loaded
// from the Yidun service, which is not reachable here: validate() therefore ends in onError on the
// main thread, as the SDK reports a captcha that cannot be loaded, and never in onValidate.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    /** Code and message of the captcha that cannot be loaded. */
    private static final int ERROR_UNAVAILABLE = -1;
    private static final String MESSAGE_UNAVAILABLE = "验证码服务不可用";

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Does nothing before init or after destroy.
     */
    public void validate() {
        CaptchaConfiguration current = configuration;
        if (current == null || current.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> current.listener.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE));
    }

    public void destroy() {
        configuration = null;
    }
}
