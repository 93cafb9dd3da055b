/*
 * Compares the latest Android version the server reports with the installed one and, when the
 * server's is newer, passes it to VersionCheckLib to show the update prompt. startCheck subscribes
 * to the repository call and feeds the result to startUpdate. startUpdate can also be called
 * directly with a bean obtained elsewhere through getVersionCheckObservable.
 */
package renvodor.com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dradetix.versionchecklib.VersionCheckLib;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.interfaces.OnUpdateCancelListener;

import io.reactivex.Observable;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.AndroidVersionBean;
import renvodor.com.http.HttpRepository;

/**
 * 版本更新检查：服务器上的版本号大于已安装的版本号时，打开升级弹窗
 */
public class VersionCheckUtils {

    /**
     * 获取服务器上最新的安卓版本信息
     */
    public static Observable<AndroidVersionBean> getVersionCheckObservable() {
        return HttpRepository.getSystemRepository().getAndroidVersion();
    }

    /**
     * 有新版本时打开升级弹窗
     *
     * @param showNoUpdateTip        没有新版本时是否提示"已是最新版本"
     * @param onUpdateCancelListener 用户取消（非强制）升级后的回调，可为空
     * @return 是否打开了升级弹窗
     */
    public static boolean startUpdate(AndroidVersionBean versionBean, boolean showNoUpdateTip,
                                      OnUpdateCancelListener onUpdateCancelListener) {
        // A null bean counts as no update. For example, with 12 installed, a server value of 13
        // opens the prompt, while 12 falls through to the optional toast.
        if (versionBean != null && versionBean.version_code > getInstalledVersionCode()) {
            VersionCheckLib.getInstance().start(new VersionCheckBean(versionBean.version,
                    versionBean.description, versionBean.link, versionBean.is_forced == 1), onUpdateCancelListener);
            return true;
        }
        if (showNoUpdateTip) {
            DradetixUtils.toast("已是最新版本");
        }
        return false;
    }

    /**
     * 手动检查更新，请求时显示加载框
     */
    public static void startCheck(BaseActivity activity, boolean showNoUpdateTip) {
        getVersionCheckObservable().subscribe(new BaseHandleProgressSubscriber<AndroidVersionBean>(activity, activity) {
            @Override
            protected void onSuccess(AndroidVersionBean versionBean) {
                startUpdate(versionBean, showNoUpdateTip,
                        activity instanceof OnUpdateCancelListener ? (OnUpdateCancelListener) activity : null);
            }
        });
    }

    /**
     * 已安装的版本号，取不到时为0
     */
    private static long getInstalledVersionCode() {
        Context context = AppManager.getAppManager().getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android P on, the long version code is read, and the older int field otherwise.
            // If the package lookup fails, the result is 0, so any positive server version counts
            // as newer.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return 0;
        }
    }
}
