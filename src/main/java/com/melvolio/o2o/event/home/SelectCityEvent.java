/*
 * City-selection event with no data beyond BaseEvent's success, refresh and error values.
 */
package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

public class SelectCityEvent extends BaseEvent {
    public SelectCityEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
