package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

/**
 * Posted when the user has logged in.
 */
public class UserInfoLoginEvent extends BaseEvent {
    public UserInfoLoginEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
