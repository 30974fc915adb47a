/*
 * Carries only BaseEvent's fields; its type alone signals that an order's status changed.
 */
package com.melvolio.o2o.event.order;

import com.melvolio.o2o.event.BaseEvent;

public class OrderStatusChangeEvent extends BaseEvent {
    public OrderStatusChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
