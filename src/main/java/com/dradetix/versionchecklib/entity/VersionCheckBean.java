/*
 * Holds one update offer. All four values are set once in the constructor and are only read back
 * through getters. DownloadFailedActivity reads isForceUpdate to decide whether the cancel button
 * is shown.
 */
package com.dradetix.versionchecklib.entity;

/**
 * 升级信息：版本名、更新说明、安装包下载地址、是否强制更新
 */
public class VersionCheckBean {
    private String versionName;
    private String description;
    private String downloadUrl;
    private boolean forceUpdate;

    public VersionCheckBean(String versionName, String description, String downloadUrl, boolean forceUpdate) {
        this.versionName = versionName;
        this.description = description;
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 强制更新时不能取消
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
