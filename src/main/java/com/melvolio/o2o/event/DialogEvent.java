/*
 * Dialog-related event with no data beyond BaseEvent's success, refresh and error values.
 */
package com.melvolio.o2o.event;

public class DialogEvent extends BaseEvent {
    public DialogEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
