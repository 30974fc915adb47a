// Stand-in for utilcode 1.x com.blankj.utilcode.utils.BarUtils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class BarUtils {
    private BarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
