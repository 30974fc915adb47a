package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

/**
 * Message-tab event. A successful one carries the read state "goods:maintenance" (e.g. "1:0")
 * for the header dots; a header tap posts one with the tapped category (1 system, 2 goods,
 * 3 maintenance) and no state.
 */
public class MessageClickChangeEvent extends BaseEvent {
    public String state;
    public int type;

    public MessageClickChangeEvent(String state, int type, boolean isSuccess) {
        super(isSuccess, false, null);
        this.state = state;
        this.type = type;
    }
}
