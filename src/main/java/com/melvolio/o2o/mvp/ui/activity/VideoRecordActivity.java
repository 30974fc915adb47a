/*
 * Shows a camera view that records video. A finished recording is announced to the media scanner,
 * and its path is returned to the caller as the "filePath" extra with RESULT_OK before the screen
 * finishes. A camera or audio permission error shows a toast and opens the system Settings screen.
 * Listeners are attached after the view is set up, as onCreate runs initView, then initData, then
 * initListener.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;

import java.io.File;

/**
 * 视频录制
 */
public class VideoRecordActivity extends BaseActivity {

    JCameraView cv_record;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Both error callbacks post to the UI thread before showing a toast and starting an
        // activity.
        cv_record.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("打开相机失败，请打开相机权限");
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void AudioPermissionError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("打开录音失败，请打开录音权限");
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
            }
        });
        cv_record.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void recordSuccess(String videoPath, Bitmap bitmap) {
                File file = FileUtils.getFileByPath(videoPath);
                // The scan broadcast lets media apps see the new file without waiting for a full
                // rescan.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Intent intent = new Intent();
                intent.putExtra("filePath", videoPath);
                // The caller receives the path in onActivityResult under "filePath".
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        cv_record.setTip("长按录制视频");
        // 仅录像
        cv_record.setFeatures(258);
        cv_record.setMediaQuality(2000000);
        // Recordings are saved in a folder directly under the external storage root.
        cv_record.setSaveVideoPath(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + 316);
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
    }
}
