package com.melvolio.o2o.chat.ui.act;

import com.melvolio.o2o.common.BaseActivity;

/**
 * Base of the call screens. txt is the text of the call notice that the chat sends when a call
 * screen closes, e.g. "[语音通话] 通话时长 01:05" or "[语音通话] 已取消".
 */
public abstract class CallActivity extends BaseActivity {
    public static String txt = "[语音通话]";
}
