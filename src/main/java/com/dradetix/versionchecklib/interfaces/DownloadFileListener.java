package com.dradetix.versionchecklib.interfaces;

import java.io.File;

public interface DownloadFileListener {
    void onCheckerStartDownload();

    /**
     * anytime, downloaded file can not be use
     */
    void onCheckerDownloading(int progress);

    void onCheckerDownloadSuccess(File file);

    /**
     * apk download failure
     */
    void onCheckerDownloadFail();
}
