// Stand-in for com.wildma.idcardcamera.camera.CameraActivity (IDCardCamera library): "takes" the
// card photo at once: the image set with IDCardCamera.setCameraImage is copied into the
// library's cache folder (see utils.FileUtils) and its path returned with RESULT_CODE; without
// an image it returns RESULT_CANCELED.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = IDCardCamera.cameraImage;
        File target = new File(FileUtils.getImageCacheDir(this),
                "idcard_" + getIntent().getIntExtra("take_type", 0) + "_" + System.currentTimeMillis() + ".jpg");
        if (source != null && FileUtils.copyFile(new File(source), target)) {
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, target.getPath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
