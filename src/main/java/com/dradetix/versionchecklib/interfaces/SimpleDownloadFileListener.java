package com.dradetix.versionchecklib.interfaces;

public interface SimpleDownloadFileListener extends DownloadFileListener {
    @Override
    default void onCheckerStartDownload() {

    }

    /**
     * anytime, downloaded file can not be use
     */
    @Override
    default void onCheckerDownloading(int progress) {

    }
}
