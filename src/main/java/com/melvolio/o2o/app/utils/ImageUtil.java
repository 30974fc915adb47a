package com.melvolio.o2o.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvolio.o2o.common.WEApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures before they are uploaded.
 */
public class ImageUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the picture at path, its long side at most 1280 px, in the cache folder; the
     * file itself when it is no picture that can be read.
     */
    public static File createUploadFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File file = new File(WEApplication.getContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return new File(path);
        }
    }
}
