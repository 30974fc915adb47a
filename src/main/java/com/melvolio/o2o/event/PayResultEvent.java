/*
 * Carries the outcome of a payment, using only the BaseEvent fields.
 */
package com.melvolio.o2o.event;

public class PayResultEvent extends BaseEvent {
    public PayResultEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
