// Stand-in for com.cjt2325.cameralibrary.listener.JCameraListener (CameraLibrary).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
