/*
 * Obtains one device location fix through the Baidu LocationClient, stores coordinates and address
 * in DataCenter and publishes a BDSdkLocationEvent. requestLocation starts the client;
 * onReceiveLocation stops and drops it after the first result, so each instance yields one fix.
 * When the fix lacks a city, a BDGeoCodeUtil reverse lookup starts with this object as listener,
 * and the event is posted from onGetReverseGeoCodeResult instead. Both callbacks share the one
 * bdSdkLocationEvent object.
 */
package com.melvolio.o2o.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melvolio.o2o.event.BDSdkLocationEvent;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.model.entity.Location;

import org.simple.eventbus.EventBus;

public class BDLocationUtil implements BDLocationListener,OnGetGeoCoderResultListener {
    public LocationClient mLocationClient = null;
    private BDGeoCodeUtil bdGeoCodeUtil;
    /**
     * Created in onReceiveLocation and reused by the reverse-lookup callback, so that callback
     * relies on a fix having arrived first.
     */
    private BDSdkLocationEvent bdSdkLocationEvent;
    private int span = 0;
    private boolean needDeviceDirect = false;
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private BDLocationListener bdLocationListener;

    /**
     *
     * @param context : Context
     */
    public BDLocationUtil(Context context) {
        // Initialises the Baidu map SDK, whose GeoCoder the reverse-lookup path uses.
        SDKInitializer.initialize(context);
        mLocationClient = new LocationClient(context);
         bdLocationListener = this;
        mLocationClient.registerLocationListener(bdLocationListener);
    }

    /**
     * request Location
     */
    public void requestLocation() {
        // Options are rebuilt on every request; an already started client is stopped and started
        // again so it runs with them.
        mLocationClient.setLocOption(initClientOption());
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        } else {
            mLocationClient.stop();
            mLocationClient.start();
        }
    }

    /**
     * Builds options from the fields: scan span 0, address details included, high-accuracy mode,
     * bd09ll coordinates and no device direction; none of those fields is reassigned in this
     * class.
     */
    private LocationClientOption initClientOption() {
        LocationClientOption option = new LocationClientOption();
        //设置定位间隔
        option.setScanSpan(span);
        //设置地址返回信息
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        //可选，设置定位模式，默认高精度
        option.setLocationMode(locationMode);
        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系

        option.setNeedDeviceDirect(needDeviceDirect);
        //可选，设置是否需要设备方向结果
        return option;

    }


    /**
     * callback listener
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) { // 定位信息分析
        // The client is torn down before the result is inspected, so only the first callback is
        // handled and this instance serves a single request.
        if (mLocationClient != null){
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
            mLocationClient.unRegisterLocationListener(bdLocationListener);
            bdLocationListener = null;
            mLocationClient.setLocOption(null);
            mLocationClient = null;
        }
        // Starts as a failure; isSuccess becomes true only once the fix type is accepted.
        bdSdkLocationEvent = new BDSdkLocationEvent(false, false, null);
        // A null or failed fix posts a failure event and leaves DataCenter untouched.
        if (bdLocation == null || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                && bdLocation.getLocType() != BDLocation.TypeOffLineLocation
                && bdLocation.getLocType() != BDLocation.TypeCacheLocation)) {
            bdSdkLocationEvent.isSuccess = false;
            bdSdkLocationEvent.errMsg = "定位失败";
            EventBus.getDefault().post(bdSdkLocationEvent);

            return;
        }
        bdSdkLocationEvent.isSuccess = true;
        Location location = DataCenter.getInstance().getLocation();
        // Coordinates are written into DataCenter's Location object in place, before any address
        // is known.
        location.setLatitude(bdLocation.getLatitude());
        location.setLongitude(bdLocation.getLongitude());
        // Without a city name the address comes from a reverse lookup and no event is posted here;
        // onGetReverseGeoCodeResult posts it.
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            bdGeoCodeUtil = new BDGeoCodeUtil(this);
            bdGeoCodeUtil.getReverseGeoCode(latLng);
        } else {
            location.setProvince(bdLocation.getProvince());
            location.setCity(bdLocation.getCity());
            location.setDistrict(bdLocation.getDistrict());
            location.setAddrStr(bdLocation.getAddrStr());
            DataCenter.getInstance().setLocation(location);
            // Only the city name is replaced; the stored city ID is kept, and setCity persists
            // both to shared preferences.
            City city = DataCenter.getInstance().getCity();
            city.setCityName(bdLocation.getCity());
            DataCenter.getInstance().setCity(city);
            EventBus.getDefault().post(bdSdkLocationEvent);
        }
    }

    /**
     * Empty; this class issues only reverse lookups, so no forward result is expected.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // On a failed lookup the coder is released and a failure event is posted.
            bdGeoCodeUtil.destroy();
            bdSdkLocationEvent.isSuccess = false;
            bdSdkLocationEvent.errMsg = "定位失败";
            EventBus.getDefault().post(bdSdkLocationEvent);
            return;
        }
        ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
        Location location = DataCenter.getInstance().getLocation();
        // Province, city and district are used only if all three are non-empty; otherwise a fixed
        // default province, city and district with longitude 120.19 and latitude 30.26 replace
        // them, overwriting the fix's coordinates.
        if (!TextUtils.isEmpty(addressComponent.province)
                && !TextUtils.isEmpty(addressComponent.city) && !TextUtils.isEmpty(addressComponent.district)) {
            location.setProvince(addressComponent.province);
            location.setCity(addressComponent.city);
            location.setDistrict(addressComponent.district);
            location.setAddrStr(addressComponent.street + addressComponent.streetNumber);
        } else {
            location.setProvince("浙江省");
            location.setCity("杭州市");
            location.setDistrict("西湖区");
            location.setLongitude(120.19);
            location.setLatitude(30.26);
        }
        // Both branches end in a success event; unlike the direct path, the DataCenter City is not
        // updated here.
        DataCenter.getInstance().setLocation(location);
        bdGeoCodeUtil.destroy();
        EventBus.getDefault().post(bdSdkLocationEvent);
    }




}
