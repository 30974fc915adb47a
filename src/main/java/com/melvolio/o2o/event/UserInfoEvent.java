package com.melvolio.o2o.event;

/**
 * Posted when the user's info has been loaded or changed.
 */
public class UserInfoEvent extends BaseEvent {
    public UserInfoEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
