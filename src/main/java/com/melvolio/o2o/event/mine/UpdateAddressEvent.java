package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

/**
 * Posted when an address of the user's address book was added, changed or deleted.
 */
public class UpdateAddressEvent extends BaseEvent {
    public UpdateAddressEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
