package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

/**
 * Posted when the user's balance or profile changed (e.g. after a withdrawal).
 */
public class UserInfoChangeEvent extends BaseEvent {
    public UserInfoChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
