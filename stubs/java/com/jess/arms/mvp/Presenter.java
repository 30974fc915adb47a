// Stand-in for MVPArms 1.x com.jess.arms.mvp.Presenter (library not served by any registry).
package com.jess.arms.mvp;

public interface Presenter {
    void onStart();

    void onDestroy();
}
