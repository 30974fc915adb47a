// Stand-in for com.wildma.idcardcamera.camera.IDCardCamera (IDCardCamera library; the device
// camera is not rebuilt). openCamera starts CameraActivity for the result (request code = the
// card side); it answers with RESULT_CODE and the path of the photo, taken from the image a run
// or test sets with setCameraImage.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;
    static final String IMAGE_PATH = "image_path";
    static volatile String cameraImage;

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Sets the image file the device camera sees next (null: no camera). */
    public static void setCameraImage(String path) {
        cameraImage = path;
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("take_type", type), type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra(IMAGE_PATH);
    }
}
