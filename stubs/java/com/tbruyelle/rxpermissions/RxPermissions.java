// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions for RxJava 1; the
// device's permission dialog is not rebuilt): every asked permission is granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import rx.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
