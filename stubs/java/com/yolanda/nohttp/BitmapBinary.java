// Stand-in for NoHttp 1.x com.yolanda.nohttp.BitmapBinary: a bitmap uploaded as a multipart part,
// PNG when the file name ends in .png, JPEG otherwise.
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BitmapBinary extends Binary {
    private final Bitmap bitmap;
    private final String fileName;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap is null");
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public RequestBody toRequestBody() {
        boolean png = fileName != null && fileName.toLowerCase().endsWith(".png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        return RequestBody.create(MediaType.parse(png ? "image/png" : "image/jpeg"), out.toByteArray());
    }
}
