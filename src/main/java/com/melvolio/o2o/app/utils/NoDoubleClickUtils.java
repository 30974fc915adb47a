package com.melvolio.o2o.app.utils;

import timber.log.Timber;

public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 100;
    private static long lastClickTime;

    /**
     * Desc:初始化点击时间
     */
    public static void initLastClickTime() {
        lastClickTime = 0L;
    }

    /**
     * Desc:判断是否持续点击
     * @return true 是
     * @return false 否
     */
    synchronized public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();

        Timber.e(currentTime - lastClickTime + "");

        // True only when no more than SPACE_TIME milliseconds have passed since the previous call.
        // Every call records its time, including ones that return true.
        boolean flag = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return flag;
    }
}
