// Stand-in for MVPArms 1.x com.jess.arms.http.BaseCacheManager.
package com.jess.arms.http;

public interface BaseCacheManager {
    void onDestroy();
}
