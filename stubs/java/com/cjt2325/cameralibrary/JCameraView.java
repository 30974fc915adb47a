// Stand-in for com.cjt2325.cameralibrary.JCameraView (CameraLibrary; the device camera is not
// rebuilt): a view showing its tip; a long press "records": the video a run or test sets with
// setCameraVideo is copied into the save folder and handed to recordSuccess (no first-frame
// bitmap). Without such a video the camera counts as unavailable and the ErrorListener's
// onError is called.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JCameraView extends TextView {
    private static volatile String cameraVideo;

    private JCameraListener cameraListener;
    private ErrorListener errorListener;
    private String saveVideoPath;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                record();
                return true;
            }
        });
    }

    /** Sets the video file that the device camera records next (null: no camera). */
    public static void setCameraVideo(String path) {
        cameraVideo = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.cameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setTip(String tip) {
        setText(tip);
    }

    public void setFeatures(int features) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    private void record() {
        String source = cameraVideo;
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        File target = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        if (source == null || !new File(source).isFile() || !(dir.isDirectory() || dir.mkdirs()) || !copy(new File(source), target)) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        if (cameraListener != null) cameraListener.recordSuccess(target.getPath(), (Bitmap) null);
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
