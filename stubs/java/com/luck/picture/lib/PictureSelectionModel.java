// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x): the options of
// one pick; forResult starts the stand-in's PictureSelectorActivity with them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class).putExtra("mimeType", mimeType);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra("maxSelectNum", max);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra("selectionMode", mode);
        return this;
    }

    /**
     * isCamera, previewImage and previewVideo ignore their argument in this stub, unlike
     * PictureSelector, which keeps each one for its picker screen.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        intent.putExtra("isGif", isGif);
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra("compress", compress);
        return this;
    }

    public void forResult(int requestCode) {
        if (intent.getIntExtra("selectionMode", PictureConfig.MULTIPLE) == PictureConfig.SINGLE) intent.putExtra("maxSelectNum", 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
