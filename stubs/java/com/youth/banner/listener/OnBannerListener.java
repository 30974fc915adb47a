// Stand-in for youth5201314 banner 1.4 (com.youth.banner): a tap on the page at this position of the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
