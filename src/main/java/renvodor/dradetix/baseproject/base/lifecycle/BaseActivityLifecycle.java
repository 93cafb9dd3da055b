/*
 * Application-wide callbacks that keep AppManager's list of live activities and its current
 * activity up to date: adding on create, removing on destroy, setting on resume and clearing on
 * stop. When a BaseActivity resumes, it also compares the configuration language with the app's
 * chosen language. If they differ, it restarts that activity with its original extras.
 */
package renvodor.dradetix.baseproject.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.LanguageUtils;

/**
 * describe: Activity的生命周期管理
 */

public class BaseActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    AppManager mAppManager;

    public BaseActivityLifecycle() {
        this.mAppManager = AppManager.getAppManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
        if (activity instanceof BaseActivity) {
            Locale systemLocale =activity.getResources().getConfiguration().locale;
            Locale sLocale = LanguageUtils.getSetLanguageLocale(activity);

            // 多语言切换
            if (!systemLocale.getLanguage().equals(sLocale.getLanguage())) {
                Bundle extras = activity.getIntent().getExtras();
                activity.finish();
                // The new intent targets the same class from the application context, copying
                // extras only when there are any.
                Intent intent = new Intent(mAppManager.getApplication(), activity.getClass());
                if(extras!=null&&extras.size()>0) {
                    intent.putExtras(extras);
                }
                DradetixUtils.startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared only if still current, because the next activity may already have resumed and
        // replaced it before this one stops.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.removeActivity(activity);
    }

}
