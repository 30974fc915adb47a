// Stand-in for utilcode 1.x com.blankj.utilcode.utils.FileUtils.
package com.blankj.utilcode.utils;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    /** The text after the last dot of the file name, "" when it has none. */
    public static String getFileExtension(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return filePath;
        int lastPoi = filePath.lastIndexOf('.');
        int lastSep = filePath.lastIndexOf(File.separator);
        if (lastPoi == -1 || lastSep >= lastPoi) return "";
        return filePath.substring(lastPoi + 1);
    }
}
