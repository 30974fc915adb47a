// Stand-in for utilcode 1.x com.blankj.utilcode.utils.SizeUtils.
package com.blankj.utilcode.utils;

public class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
