/*
 * A process-wide singleton, created lazily with double-checked locking, that keeps every
 * registered Activity in creation order plus the one currently in the foreground. Methods that
 * read or change the list are synchronized on the instance; mApplication and mCurrentActivity are
 * read and written without that lock. Lookup and finishing match the exact runtime class, so
 * instances of a subclass do not count as the class asked for.
 */
package renvodor.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理：BaseActivityLifecycle在创建时入栈、销毁时出栈，并记录当前前台的Activity
 */
public class AppManager {
    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully constructed
     * instance.
     */
    private static volatile AppManager sAppManager;

    private Application mApplication;
    /**
     * 按创建顺序保存，最后一个为栈顶
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * 当前处于前台的Activity，切到后台时为null
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * 由Application在onCreate中调用
     */
    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public synchronized void addActivity(Activity activity) {
        // An Application that never called init still gets one from its first activity.
        if (mApplication == null) {
            mApplication = activity.getApplication();
        }
        // Registering the same activity twice leaves a single entry.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        // An activity that leaves the list can no longer be reported as the current one.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * @return 最后创建且仍存活的Activity，没有时为null
     */
    public synchronized Activity getTopActivity() {
        if (mActivityList.isEmpty()) {
            return null;
        }
        return mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * @return 该类最近创建的实例，没有时为null
     */
    public synchronized Activity findActivity(Class<?> activityClass) {
        // Scanning from the end returns the newest matching instance.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        return findActivity(activityClass) != null;
    }

    /**
     * 关闭该类的所有实例
     */
    public synchronized void killActivity(Class<?> activityClass) {
        // A copy is walked because finish() may lead to removeActivity while iterating.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass().equals(activityClass)) {
                // finish() only asks the activity to close; the activity stays in the list until
                // removeActivity is called for it.
                activity.finish();
            }
        }
    }

    /**
     * 关闭除指定类以外的所有Activity
     *
     * @param excludeClass 保留的Activity类
     */
    public synchronized void killAll(Class<?> excludeClass) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // A null excludeClass matches nothing, so every activity is finished.
            if (!activity.getClass().equals(excludeClass)) {
                activity.finish();
            }
        }
    }
}
