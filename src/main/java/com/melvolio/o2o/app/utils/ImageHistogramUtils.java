package com.melvolio.o2o.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * How alike two pictures are, by their colour histograms (Bhattacharyya coefficient of the
 * 4x4x4 RGB histograms): 1 for the same colours, down to 0 for none shared. Blocks on the
 * download of both pictures.
 */
public class ImageHistogramUtils {

    private static final int SIDE = 64;

    public double match(URL src, URL dest) throws IOException {
        double[] a = histogram(load(src));
        double[] b = histogram(load(dest));
        double similarity = 0;
        for (int i = 0; i < a.length; i++) {
            similarity += Math.sqrt(a[i] * b[i]);
        }
        return similarity;
    }

    private static Bitmap load(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a picture: " + url);
            }
            return Bitmap.createScaledBitmap(bitmap, SIDE, SIDE, true);
        }
    }

    private static double[] histogram(Bitmap bitmap) {
        double[] bins = new double[64];
        int[] pixels = new int[SIDE * SIDE];
        bitmap.getPixels(pixels, 0, SIDE, 0, 0, SIDE, SIDE);
        for (int pixel : pixels) {
            bins[(Color.red(pixel) / 64) * 16 + (Color.green(pixel) / 64) * 4 + Color.blue(pixel) / 64]++;
        }
        for (int i = 0; i < bins.length; i++) {
            bins[i] /= pixels.length;
        }
        return bins;
    }
}
