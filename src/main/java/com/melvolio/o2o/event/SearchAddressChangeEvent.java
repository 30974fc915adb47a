/*
 * Event that adds an integer region code to BaseEvent's success, refresh and error values.
 */
package com.melvolio.o2o.event;

public class SearchAddressChangeEvent extends BaseEvent {

    public int regionCode;

    public SearchAddressChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg, int regionCode) {
        super(isSuccess, isRefresh, errMsg);
        this.regionCode = regionCode;
    }
}
