package com.melvolio.o2o.groupchat;

import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;

/**
 * Video call screen: the voice call screen (same extras and states) for a video call; there is
 * no camera or video engine here.
 */
public class VideoCallActivity extends VoiceCallActivity {
    @Override
    protected String callName() {
        return "视频通话";
    }
}
