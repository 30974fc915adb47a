/*
 * Carries only BaseEvent's fields; its type alone signals that an order list changed.
 */
package com.melvolio.o2o.event.order;

import com.melvolio.o2o.event.BaseEvent;

public class OrderCommonListChangeEvent extends BaseEvent {
    public OrderCommonListChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
