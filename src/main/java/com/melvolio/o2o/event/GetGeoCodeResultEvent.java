/*
 * Event carrying BaseEvent's status values plus a Baidu map LatLng, the coordinates taken from a
 * geocode result.
 */
package com.melvolio.o2o.event;

import com.baidu.mapapi.model.LatLng;

public class GetGeoCodeResultEvent extends BaseEvent {

    public LatLng latLng;

    public GetGeoCodeResultEvent(boolean isSuccess, boolean isRefresh, String errMsg, LatLng latLng) {
        super(isSuccess, isRefresh, errMsg);
        this.latLng = latLng;
    }
}
