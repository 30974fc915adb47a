/*
 * Adds no fields; it only forwards the status values to BaseEvent.
 */
package com.melvolio.o2o.event;

/**
 * 分享成功通知
 *
 */
public class ShareEvent extends BaseEvent {

    public ShareEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
