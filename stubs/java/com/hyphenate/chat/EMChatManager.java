// Stand-in for com.hyphenate.chat.EMChatManager (Hyphenate/Easemob IM SDK): the in-process IM
// cloud's message store. Sent messages are kept per conversation, incoming ones (handed in by
// deliverMessage, the cloud side of this stand-in) are stored unread and announced to the
// listeners; unread counts are counted from the stored messages.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The stored conversation with this id, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(conversations));
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    /**
     * Sends a message from the logged-in user: it is stored in the conversation with its receiver
     * (or group). Without a login it is stored as failed.
     */
    public void sendMessage(EMMessage message) {
        message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setStatus(EMClient.getInstance().isConnected() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        getConversation(message.getTo(), typeOf(message), true).add(message);
    }

    /**
     * Cloud side of the stand-in: hands an incoming message (sender set with setFrom) to this
     * client. It is stored unread in the sender's (or the group's) conversation and passed to the
     * listeners' onMessageReceived.
     */
    public void deliverMessage(EMMessage message) {
        message.setReceived();
        String id = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
        getConversation(id, typeOf(message), true).add(message);
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(list);
    }

    synchronized void clear() {
        conversations.clear();
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }
}
