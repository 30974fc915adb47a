/*
 * Event that adds an integer type and a search keyword to BaseEvent's status values; both are
 * stored exactly as passed to the constructor.
 */
package com.melvolio.o2o.event;

/**
 * 通知消息
 *
 */
public class NotificationSearchDataChangeEvent extends BaseEvent {

    public int type;
    public String keyWord;
    public NotificationSearchDataChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg,int type,String keyWord) {
        super(isSuccess, isRefresh, errMsg);
        this.type=type;
        this.keyWord=keyWord;
    }
}
