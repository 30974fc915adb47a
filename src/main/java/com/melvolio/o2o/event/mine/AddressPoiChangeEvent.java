/*
 * Event that delivers a list of Baidu map PoiInfo places, such as nearby address candidates,
 * together with BaseEvent's success, refresh and error values.
 */
package com.melvolio.o2o.event.mine;

import com.baidu.mapapi.search.core.PoiInfo;
import com.melvolio.o2o.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class AddressPoiChangeEvent extends BaseEvent {

    /**
     * Always replaced by the constructor argument, so it is null whenever null is passed.
     */
    public List<PoiInfo> poiInfos = new ArrayList<>();

    public AddressPoiChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg, List<PoiInfo> poiInfos) {
        super(isSuccess, isRefresh, errMsg);
        this.poiInfos = poiInfos;
    }
}
