/*
 * Wraps a captcha SDK in a lazily created singleton. startValidate builds the Captcha
 * configuration once, binding its listener to that caller's Activity and callback, then starts a
 * validation on this and every later call. Results reach OnValidateSuccessListener on the UI
 * thread: a non-empty validate token as success, and errors, cancel and close as failures.
 * onDestroy releases the SDK and clears the cached instance, so the next startValidate rebuilds it
 * with the new caller's context and listener.
 */
package renvodor.com.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import renvodor.com.R;

/**
 * 网易云验证码
 */
public class CaptchaUtils {
    private static final String TAG = "CaptchaUtils";
    //验证码captcha id
    private static final String CAPTCHAID = "YOUR_CAPTCHA_ID";

    private static CaptchaUtils instance;

    /**
     * Lazily creates the single instance, checking again inside the class lock so that two threads
     * racing past the first check don't both construct one.
     */
    public static CaptchaUtils getInstance(){
        if(instance == null){
            synchronized (CaptchaUtils.class){
                if(instance == null){
                    instance = new CaptchaUtils();
                }
            }
        }
        return instance;
    }

    public interface OnValidateSuccessListener{
        public void  onValidateSuccess(String validate);
        public void onValidateFail(String msg);
    }

    private Captcha mCaptcha = null;


    public void startValidate( final Context context, final OnValidateSuccessListener onValidateSuccessListener) {
        // Returns without doing anything for a non-Activity context, because every callback casts
        // context to Activity to reach runOnUiThread.
        if(!(context instanceof Activity)){
            return;
        }
        if(mCaptcha == null){
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(CAPTCHAID)
                    .listener(new CaptchaListener() {
                        @Override
                        public void onReady() {

                        }
                        @Override
                        public void onValidate(String result, String validate, String message) {
                            // An empty validate token triggers neither a success nor a failure
                            // callback.
                            if (!TextUtils.isEmpty(validate)) {
                                if(onValidateSuccessListener != null){
                                    ((Activity)context).runOnUiThread(() -> onValidateSuccessListener.onValidateSuccess(validate));
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if(onValidateSuccessListener != null){
                                ((Activity)context).runOnUiThread(() -> onValidateSuccessListener.onValidateFail(msg));
                            }

                        }

                        @Override
                        public void onCancel() {
                            if(onValidateSuccessListener != null){
                                ((Activity)context).runOnUiThread(() -> onValidateSuccessListener.onValidateFail("取消"));
                            }
                        }

                        @Override
                        public void onClose() {
                            if(onValidateSuccessListener != null){
                                ((Activity)context).runOnUiThread(() ->   onValidateSuccessListener.onValidateFail("关闭"));
                            }
                        }
                    })
                    .timeout(10000)
                    .loadingAnimResId(R.drawable.frame_loading_center)
                    .touchOutsideDisappear(false)
                    .useDefaultFallback(true)
                    .hideCloseButton(false)
                    .build(context);


            // Because this runs only while mCaptcha is null, the configuration and the context and
            // listener it captured are reused until onDestroy clears it.
            mCaptcha = Captcha.getInstance().init(config);
        }
        mCaptcha.validate();

    }


    public void onDestroy(){
        // Call when the host screen is destroyed, so the SDK frees its resources and the next
        // startValidate builds a fresh configuration.
        Captcha.getInstance().destroy();//释放资源
        mCaptcha = null;
    }

}
