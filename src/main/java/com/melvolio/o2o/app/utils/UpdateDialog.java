/*
 * Queues the APK at the set url with the system download manager, saved in the app's own external
 * Downloads folder, then shows a notice that the install is offered from the notification.
 * setApkUrl must be called before showDownloadDialog, because the request is built from mApkUrl.
 */
package com.melvolio.o2o.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads the new app version with the system download manager, which offers the install when
 * the download is complete.
 */
public class UpdateDialog {
    private final Activity mActivity;
    private String mApkUrl;

    public UpdateDialog(Activity activity) {
        mActivity = activity;
    }

    public void setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
    }

    public void showDownloadDialog() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mApkUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows while the download runs and stays after it completes, so the user
        // can tap it to install.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mActivity, Environment.DIRECTORY_DOWNLOADS, "o2o-update.apk");
        ((DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The dialog only informs. The download is already queued, so dismissing the dialog
        // cancels nothing.
        new AlertDialog.Builder(mActivity)
                .setTitle("正在下载新版本")
                .setMessage("下载完成后，请在通知栏点击安装")
                .setPositiveButton("知道了", null)
                .show();
    }
}
