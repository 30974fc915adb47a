// Stand-in for com.hyphenate.chat.EMCallManager (Hyphenate/Easemob IM SDK). No audio/video
// engine: an incoming call is announced by a broadcast with this action and the extras
// "from" (caller) and "type" ("voice" or "video"), as the SDK does.
package com.hyphenate.chat;

public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.hyphenate.action.incomingcall";

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }
}
