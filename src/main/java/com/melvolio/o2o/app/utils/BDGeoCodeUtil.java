/*
 * Wraps a Baidu GeoCoder for one forward or reverse address lookup. The no-argument constructor
 * makes this object the listener, so results update the Location held by DataCenter and forward
 * lookups post a GetGeoCodeResultEvent; the other constructor sends results to a caller's listener
 * instead. Each callback here calls destroy, so an instance serves a single request.
 */
package com.melvolio.o2o.app.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melvolio.o2o.event.GetGeoCodeResultEvent;
import com.melvolio.o2o.mvp.model.entity.Location;

import org.simple.eventbus.EventBus;

public class BDGeoCodeUtil implements OnGetGeoCoderResultListener {
    private GeoCoder mSearch;

    public BDGeoCodeUtil(){
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    /**
     * Results go only to the given listener, so this class's callbacks are bypassed and that
     * listener must call destroy itself, as BDLocationUtil does.
     */
    public BDGeoCodeUtil(OnGetGeoCoderResultListener onGetGeoCoderResultListener){
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
    }



    /**
     * 获取经纬度逆地址解析
     * @param latLng
     */
    public void getReverseGeoCode(LatLng latLng) {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        // The answer arrives asynchronously in onGetReverseGeoCodeResult of whichever listener was
        // registered.
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    public void getGeoCoder(GeoCodeOption geoCodeOption){
        mSearch.geocode(geoCodeOption);
    }


    /**
     * 实现 地址检索回调接口
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed result still releases the coder, and a failure event is posted.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            EventBus.getDefault().post(new GetGeoCodeResultEvent(false, false, null, null));
            destroy();
            return;
        }
        // The DataCenter Location is changed in place, so the new coordinates are visible without
        // calling setLocation.
        Location location = DataCenter.getInstance().getLocation();
        LatLng ll = geoCodeResult.getLocation();
        getGeoCodeResult(ll);
        location.setLatitude(ll.latitude);
        location.setLongitude(ll.longitude);
        EventBus.getDefault().post(new GetGeoCodeResultEvent(true, false, null, ll));
        destroy();
    }


    public LatLng getGeoCodeResult(LatLng result) {
        return result;
    }

    /**
     * 地址描述
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

            // Unlike the forward lookup, a failed reverse lookup posts no event; it only releases
            // the coder.
            destroy();
            return;
        }
        //获取反向地址编码结果
        ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
        Location location = DataCenter.getInstance().getLocation();
        location.setProvince(addressComponent.province);
        location.setCity(addressComponent.city);
        location.setDistrict(addressComponent.district);
        // Street and number are joined with no separator, e.g. "Main St" and "12" give "Main
        // St12".
        location.setAddrStr(addressComponent.street + addressComponent.streetNumber);
        DataCenter.getInstance().setLocation(location);
        destroy();
    }



    /**
     * 释放地址检索
     */
    public void destroy(){
        // The null check makes repeat calls harmless; the listener is cleared before the coder is
        // destroyed and the field nulled, so any later lookup needs a new BDGeoCodeUtil.
        if (mSearch != null) {
            mSearch.setOnGetGeoCodeResultListener(null);
            mSearch.destroy();
            mSearch = null;
        }
    }


}
