/*
 * Handles incoming-call broadcasts. Nothing happens unless the chat user is logged in. It then
 * looks up the caller's conversation from the "from" extra and builds the peer card from it. For
 * "voice" calls it opens VoiceCallActivity marked as an incoming call.
 */
package com.melvolio.o2o.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.EMLog;
import com.melvolio.o2o.chat.ChatHelper;
import com.melvolio.o2o.chat.db.GoodUserEntity;
import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;
import com.melvolio.o2o.chat.utils.Constant;

public class CallReceiver extends BroadcastReceiver {
    /**
     * Not cleared between broadcasts; it is reassigned only when a conversation for the caller
     * exists.
     */
    private GoodUserEntity goodUserEntityData;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!ChatHelper.getInstance().isLoggedIn()){
            return;
        }
        
        String from = intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(from);

		if (conversation != null) {
			goodUserEntityData = Constant.getGoodUserEntityData(conversation);
		}
        
        // Any type other than "voice" is only logged.
        if("voice".equals(type)){
            // A receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start the call screen from here.
            context.startActivity(new Intent(context, VoiceCallActivity.class).
            		putExtra("username", from).putExtra("isComingCall", true).putExtra("goodUserEntity", goodUserEntityData).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        EMLog.d("CallReceiver", "app received a incoming call");
    }
}
