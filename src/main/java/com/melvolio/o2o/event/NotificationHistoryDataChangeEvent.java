/*
 * Event that adds an integer type to BaseEvent's success, refresh and error values; the
 * constructor stores the type as given.
 */
package com.melvolio.o2o.event;

/**
 * 通知
 */
public class NotificationHistoryDataChangeEvent extends BaseEvent {
    public int type;
    public NotificationHistoryDataChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg,int type) {
        super(isSuccess, isRefresh, errMsg);
        this.type=type;
    }
}
