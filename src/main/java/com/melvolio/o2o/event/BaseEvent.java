package com.melvolio.o2o.event;

/**
 * Common fields of the events posted on the EventBus.
 */
public class BaseEvent {
    public boolean isSuccess;
    public boolean isRefresh;
    public String errMsg;

    public BaseEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        this.isSuccess = isSuccess;
        this.isRefresh = isRefresh;
        this.errMsg = errMsg;
    }
}
