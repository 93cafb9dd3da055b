/*
 * Keeps the update data for one version check in a process-wide singleton and opens
 * VersionActivity to show it. start checks the data, stores it with the cancel listener, then
 * launches the activity, which reads both back through the getters. A later valid start replaces
 * both values.
 */
package com.dradetix.versionchecklib;

import android.text.TextUtils;

import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.interfaces.OnUpdateCancelListener;
import com.dradetix.versionchecklib.ui.VersionActivity;

import renvodor.dradetix.baseproject.utils.DradetixUtils;

public class VersionCheckLib {

    private static VersionCheckLib instance;
    private VersionCheckBean versionCheckData;
    private OnUpdateCancelListener onUpdateCancelListener;

    public static VersionCheckLib getInstance() {
        // Created lazily on first use; the second check inside the lock stops a racing thread from
        // making a second instance.
        if (instance == null) {
            synchronized (VersionCheckLib.class) {
                if (instance == null) {
                    instance = new VersionCheckLib();
                }
            }
        }
        return instance;
    }

    private VersionCheckLib() {
    }

    /**
     * description: 用来检测升级
     */
    public void start(VersionCheckBean data, OnUpdateCancelListener onUpdateCancelListener) {
        // Invalid data only shows a toast, and any data stored earlier stays in place.
        if (!isValid(data)) {
            DradetixUtils.toast("更新配置不合法");
            return;
        }

        // Stored before the launch so VersionActivity can find the data when it starts.
        this.versionCheckData = data;
        this.onUpdateCancelListener = onUpdateCancelListener;

        DradetixUtils.startActivity(VersionActivity.class);
    }

    private boolean isValid(VersionCheckBean data) {
        // The version name, description and download URL must all be non-empty.
        return !TextUtils.isEmpty(data.getVersionName()) && !TextUtils.isEmpty(data.getDescription()) && !TextUtils.isEmpty(data.getDownloadUrl());
    }

    public VersionCheckBean getVersionData() {
        return versionCheckData;
    }


    public OnUpdateCancelListener getOnUpdateCancelListener() {
        return onUpdateCancelListener;
    }
}
