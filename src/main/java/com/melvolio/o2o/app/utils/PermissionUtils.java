/*
 * Asks for whichever of the given permissions are not yet granted. When none are missing, it calls
 * the listener at once. The singleton and the static denied list are shared by every caller.
 */
package com.melvolio.o2o.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the app lacks. Those not granted when asked are kept in
 * mDeniedPermissionList; when all are granted already the listener hears it at once.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 100;

    /**
     * This list is cleared at the start of each requestPermission call, so it holds only the
     * permissions missing at the last request.
     */
    public static final List<String> mDeniedPermissionList = new ArrayList<>();

    private static PermissionUtils instance;

    private OnPermissionRequestListener mListener;

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public void setOnPermissionRequestListener(OnPermissionRequestListener listener) {
        // The listener stays set across requests until it is replaced.
        mListener = listener;
    }

    public void requestPermission(Activity activity, String... permissions) {
        mDeniedPermissionList.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                mDeniedPermissionList.add(permission);
            }
        }
        if (mDeniedPermissionList.isEmpty()) {
            if (mListener != null) {
                // The listener is called only on this path. When a system dialog is shown, the
                // answer goes to the activity's permission-result callback with code 100, not to
                // this listener.
                mListener.onPermissionRequest();
            }
        } else {
            ActivityCompat.requestPermissions(activity, mDeniedPermissionList.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public interface OnPermissionRequestListener {
        void onPermissionRequest();
    }
}
