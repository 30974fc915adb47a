// Stand-in for utilcode 1.x com.blankj.utilcode.utils.ScreenUtils.
package com.blankj.utilcode.utils;

public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
