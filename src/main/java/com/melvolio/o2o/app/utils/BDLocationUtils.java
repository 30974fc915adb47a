package com.melvolio.o2o.app.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * A location client for screens that want the fixes themselves (map, sign-in, upload, the main
 * page reporting where the server is). BDLocationUtil, beside it, is the one-shot locator that
 * fills DataCenter for the home page.
 */
public class BDLocationUtils {

    private final LocationClient mLocationClient;
    private BDLocationListener mListener;

    public BDLocationUtils(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
    }

    /**
     * @param coorType coordinate system of the fixes, e.g. "bd09ll"
     * @param scanSpan ms between fixes; 0 for a single fix
     */
    public void initBDLocation(String coorType, int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType(coorType);
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    public void setBDLocationListener(BDLocationListener listener) {
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mListener = listener;
        mLocationClient.registerLocationListener(listener);
    }

    public void startBDLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void stopBDLocation() {
        mLocationClient.stop();
    }
}
