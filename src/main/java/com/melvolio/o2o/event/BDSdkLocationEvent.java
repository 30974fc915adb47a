/*
 * Adds no fields; the success, refresh and error values are passed to BaseEvent unchanged.
 */
package com.melvolio.o2o.event;

/**
 * 百度定位完成BDLocation通知
 */
public class BDSdkLocationEvent extends BaseEvent {
    public BDSdkLocationEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
