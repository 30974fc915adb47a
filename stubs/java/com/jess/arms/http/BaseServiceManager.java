// Stand-in for MVPArms 1.x com.jess.arms.http.BaseServiceManager.
package com.jess.arms.http;

public interface BaseServiceManager {
    void onDestroy();
}
