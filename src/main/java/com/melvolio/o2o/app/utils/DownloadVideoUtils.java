/*
 * Downloads one video on a new thread into the app's external Movies folder, named after the last
 * path segment of its url. It can resume a partial file with an HTTP Range request, and posts a
 * toast to the main thread when it finishes or fails.
 */
package com.melvolio.o2o.app.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载素材视频到应用的视频目录，完成或失败时提示
 */
public class DownloadVideoUtils {

    private Context mContext;

    public DownloadVideoUtils(Context context) {
        mContext = context;
    }

    /**
     * @param url         视频地址
     * @param isRange     已有部分文件时断点续传
     * @param isDeleteOld 先删除同名的旧文件
     */
    public void doDownloadRequest(final String url, final boolean isRange, final boolean isDeleteOld) {
        // The target path is worked out on the calling thread, so mContext must be usable there.
        final File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                url.substring(url.lastIndexOf('/') + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    if (isDeleteOld && file.exists()) {
                        file.delete();
                    }
                    // After isDeleteOld removes the file, resume is false, so isDeleteOld takes
                    // precedence over isRange.
                    boolean resume = isRange && file.exists();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (resume) {
                        // For a 1,000-byte partial file, this asks for "bytes=1000-", the rest of
                        // the file.
                        connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                    }
                    InputStream in = connection.getInputStream();
                    try {
                        // The file is appended to only when the server answers 206 Partial
                        // Content. Any other status means the full body is coming, so the file is
                        // overwritten from the start.
                        OutputStream out = new FileOutputStream(file, resume && connection.getResponseCode() == 206);
                        try {
                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                        connection.disconnect();
                    }
                    // Reached only when the whole stream has been copied and closed. If the
                    // download fails, the bytes written so far stay in the file, and a later call
                    // with isRange can continue from them.
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String message = success ? "视频已保存到" + file.getAbsolutePath() : "视频下载失败";
                // The toast is posted to the main looper because this code runs on the worker
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(message);
                    }
                });
            }
        }).start();
    }
}
