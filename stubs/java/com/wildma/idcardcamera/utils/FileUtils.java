// Stand-in for com.wildma.idcardcamera.utils.FileUtils (IDCardCamera library): the library's
// photo cache folder and its clearing.
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static File getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "idcardcamera");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the photos the ID-card camera left in its cache folder. */
    public static void clearCache(Context context) {
        File[] files = getImageCacheDir(context).listFiles();
        if (files != null) for (File file : files) file.delete();
    }

    public static boolean copyFile(File from, File to) {
        if (!from.isFile()) return false;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
