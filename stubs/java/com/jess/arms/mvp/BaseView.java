// Stand-in for MVPArms 1.x com.jess.arms.mvp.BaseView.
package com.jess.arms.mvp;

import android.content.Intent;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
