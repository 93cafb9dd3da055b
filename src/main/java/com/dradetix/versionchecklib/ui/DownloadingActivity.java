/*
 * Shows a full-screen download progress screen that fetches the update package and then opens the
 * system installer on it. The package URL comes from the shared version data. initData builds a
 * DownloadFile with this activity as its listener and runs start on a new thread, and progress and
 * state updates are posted with runOnUiThread before they touch views. On success the file is kept
 * in downloadCompleteFile and installation starts at once; tapping the state text retries it
 * later. On failure the screen opens DownloadFailedActivity and closes, the back key is swallowed,
 * and onDestroy cancels the download.
 */
package com.dradetix.versionchecklib.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;

import com.dradetix.versionchecklib.DownloadFile;
import com.dradetix.versionchecklib.R;
import com.dradetix.versionchecklib.VersionCheckLib;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.interfaces.DownloadFileListener;

import java.io.File;
import java.util.Locale;

import okhttp3.OkHttpClient;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

public class DownloadingActivity extends BaseActivity implements DownloadFileListener {
    ContentLoadingProgressBar pb;
    TextView tvProgress;
    TextView tvState;

    /**
     * Stays null until onCheckerDownloadSuccess sets it, and installApp returns early while it is
     * null, so tapping the state text before the download ends does nothing.
     */
    File downloadCompleteFile = null;
    DownloadFile downloadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing 0,0 here and again after super.finish turns off the open and close animations of
        // this screen.
        overridePendingTransition(0,0);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected void initView() {
        pb = (ContentLoadingProgressBar) findViewById(R.id.pb);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvState.setOnClickListener(view -> {
            installApp();
        });
    }

    @Override
    protected void initData() {
        VersionCheckBean checkBean = VersionCheckLib.getInstance().getVersionData();
        // On API 24 and above the file goes into the app cache directory, otherwise into the
        // app-specific external files directory. A trailing slash is appended because the
        // directory and the name app.apk are passed separately.
        downloadFile = new DownloadFile(new OkHttpClient(), checkBean.getDownloadUrl(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getCacheDir() : getExternalFilesDir(null)) + "/", "app.apk", this);
        // start runs on a plain new thread to keep the download off the main thread. The thread is
        // not kept, so stopping the download relies on cancel in onDestroy.
        new Thread(() -> downloadFile.start()).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != downloadFile) {
            downloadFile.cancel();
        }
    }

    /**
     * 当点击物理返回键时，我们什么都不做，等同于拦截返回按键
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onCheckerStartDownload() {

    }

    @Override
    public void onCheckerDownloading(int progress) {
        runOnUiThread(() -> {
            pb.setProgress(progress);
            // Shows the value against a fixed 100, for example 42 becomes 42/100, so progress is
            // read as a percentage.
            tvProgress.setText(String.format(Locale.getDefault(), "%d/100", progress));
        });
    }

    @Override
    public void onCheckerDownloadSuccess(File file) {
        downloadCompleteFile = file;
        runOnUiThread(() -> {
            tvState.setText("已完成,点击安装");
        });
        // Called outside runOnUiThread, so installation begins on whichever thread delivers the
        // success callback.
        installApp();
    }

    @Override
    public void onCheckerDownloadFail() {
        // A failed download hands over to DownloadFailedActivity and closes this screen so it is
        // not left behind.
        DradetixUtils.startActivity(DownloadFailedActivity.class);
        finish();
    }

    private void installApp() {
        if (downloadCompleteFile == null) {
            return;
        }
        try {
            Intent installAppIntent = new Intent();
            // NEW_TASK lets the installer activity start in its own task.
            installAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installAppIntent.setAction(Intent.ACTION_VIEW);
            // 文件的 Uri
            Uri apkFileUri;
            // From Android 7.0 a plain file Uri cannot be passed to another app. The file is
            // therefore wrapped in a FileProvider content Uri under the authority
            // packageName.FileProvider, and the installer is granted read access to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配7.0及以上
                String authority = getPackageName() + ".FileProvider";
                apkFileUri = FileProvider.getUriForFile(this, authority, downloadCompleteFile);
                // 在Intent中添加读取权限标志
                installAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkFileUri = Uri.fromFile(downloadCompleteFile);
            }
            installAppIntent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
            startActivity(installAppIntent);
        } catch (Exception e) {
            Timber.e(e);
            DradetixUtils.toast("安装异常");
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

}
