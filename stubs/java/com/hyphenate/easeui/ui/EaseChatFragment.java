// Stand-in for com.hyphenate.easeui.ui.EaseChatFragment (Easemob EaseUI kit, in the form this app
// used: voice/video/send listeners and @-mention input). Shows one conversation of the
// in-process IM cloud (arguments "chatType": 1 single, 2 group; "userId": peer or group id),
// marks it read, and sends the typed text through EMClient's chat manager.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment {
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public interface OnVoiceCallListener {
        void onVoiceCall();
    }

    public interface OnVideoCallListener {
        void onVideoCall();
    }

    public interface OnSendMessageListener {
        /** Called after a text message was sent, with its message id and text. */
        void onSendMessage(String msgId, String content);
    }

    protected static final int ITEM_VOICE_CALL = 11;
    protected static final int ITEM_VIDEO_CALL = 12;

    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    private EaseChatFragmentHelper chatFragmentHelper;
    private OnVoiceCallListener voiceCallListener;
    private OnVideoCallListener videoCallListener;
    private OnSendMessageListener sendMessageListener;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (conversation == null) return;
                    // Every received message, whatever conversation it belongs to, marks this
                    // whole conversation read and refreshes the list; EaseUI's fragment does this
                    // only for messages of the open chat, one message at a time.
                    conversation.markAllMessagesAsRead();
                    messageList.refreshSelectLast();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(getActivity());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any chatType other than 2 opens a single chat here; EaseUI also knows 3 for a chat room,
        // which this stub does not handle.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        if (conversation != null) conversation.markAllMessagesAsRead();
        // The helper's onSetCustomChatRowProvider is never asked here, whereas EaseUI's fragment
        // hands that provider to the message list's init.
        messageList.init(conversation);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleClick((EMMessage) parent.getItemAtPosition(position));
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick((EMMessage) parent.getItemAtPosition(position));
                return true;
            }
        });
        extendMenuItemClickListener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) return;
                if (itemId == ITEM_VOICE_CALL && voiceCallListener != null) voiceCallListener.onVoiceCall();
                if (itemId == ITEM_VIDEO_CALL && videoCallListener != null) videoCallListener.onVideoCall();
            }
        };
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    /** Registers the extend menu items: voice and video call when their listeners are set. */
    protected void registerExtendMenuItem() {
        if (voiceCallListener != null) inputMenu.registerExtendMenuItem("语音通话", 0, ITEM_VOICE_CALL, extendMenuItemClickListener);
        if (videoCallListener != null) inputMenu.registerExtendMenuItem("视频通话", 0, ITEM_VIDEO_CALL, extendMenuItemClickListener);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == 2) message.setChatType(EMMessage.ChatType.GroupChat);
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (sendMessageListener != null) sendMessageListener.onSendMessage(message.getMsgId(), content);
        messageList.refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        messageList.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Puts a picked @-mention name after the "@" typed in the input box. */
    public void inputAtUsername(String username) {
        // Appends to the end of the text, not at the cursor as EaseUI's insertText does, and it
        // skips neither non-group chats nor the user's own name.
        inputMenu.getEditText().append(username + " ");
    }

    public EaseChatInputMenu getInputMenu() {
        return inputMenu;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setOnVoiceCallListener(OnVoiceCallListener listener) {
        this.voiceCallListener = listener;
    }

    public void setOnVideoCallListener(OnVideoCallListener listener) {
        this.videoCallListener = listener;
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }
}
