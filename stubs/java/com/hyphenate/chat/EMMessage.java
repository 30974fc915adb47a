// Stand-in for com.hyphenate.chat.EMMessage (Hyphenate/Easemob IM SDK): a text message of the
// in-process IM cloud with its extension attributes.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, SUCCESS, FAIL }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String msgId = String.valueOf(System.currentTimeMillis() * 1000 + SEQUENCE.incrementAndGet() % 1000);
    private final long msgTime = System.currentTimeMillis();
    private final EMTextMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private boolean unread;

    private EMMessage(String content, String to) {
        this.body = new EMTextMessageBody(content);
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    void setReceived() {
        direct = Direct.RECEIVE;
        status = Status.SUCCESS;
        unread = true;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The attribute as text, or null when it is not set. */
    public synchronized String getStringAttribute(String key) {
        // A missing key gives null here, whereas the SDK's one-argument getStringAttribute throws
        // HyphenateException.
        Object value = attributes.get(key);
        return value == null ? null : value.toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = getStringAttribute(key);
        return value == null ? defaultValue : value;
    }

    /** The attribute as a JSON object (text attributes are parsed), or null. */
    public synchronized JSONObject getJSONObjectAttribute(String key) {
        // A missing attribute gives null here, whereas the SDK's getJSONObjectAttribute throws
        // HyphenateException.
        Object value = attributes.get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        try {
            return value == null ? null : new JSONObject(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
