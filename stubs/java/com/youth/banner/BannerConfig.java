// Stand-in for youth5201314 banner 1.4 (com.youth.banner): indicator positions for Banner.setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
