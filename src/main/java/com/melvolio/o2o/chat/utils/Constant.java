package com.melvolio.o2o.chat.utils;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.melvolio.o2o.chat.db.GoodUserEntity;
import com.melvolio.o2o.chat.ui.act.ChatActivity;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import org.json.JSONObject;

/**
 * Opens private chats and reads the peer's card (GoodUserEntity) back from a conversation. The IM
 * user name of a peer is their user id, as ChatHelper logs users in.
 */
public class Constant {

    /**
     * Opens the chat with a user about a goods item (goodsId may be null).
     *
     * @param type sendImGoodType carried by every message of this chat
     */
    public static void getGoodUserDetailEntityData(Context context, int type, String goodsId, TosUserInfo user) {
        GoodUserEntity entity = new GoodUserEntity();
        entity.setReceivrUserId(String.valueOf(user.getId()));
        entity.setReceiveUserNick(user.getNickname());
        entity.setReceivrUserHead(user.getAvator());
        entity.setReceivUserPhone(user.getMphone());
        entity.setSendImGoodType(type);
        entity.setSendImGoodId(goodsId);
        openChat(context, String.valueOf(user.getId()), entity);
    }

    /**
     * Opens a chat with an IM user name and app user id directly (developer test entry).
     */
    public static void testChatRoomView(Context context, String username, String userId) {
        GoodUserEntity entity = new GoodUserEntity();
        entity.setReceivrUserId(userId);
        entity.setReceivUserPhone(username);
        entity.setReceiveUserNick(username);
        openChat(context, username, entity);
    }

    /**
     * The peer's card from the "userInfo" attribute of the conversation's last message: the
     * receive* fields when the user sent it, the send* fields when the peer did. Without such a
     * message only the user name is known.
     */
    public static GoodUserEntity getGoodUserEntityData(EMConversation conversation) {
        GoodUserEntity entity = new GoodUserEntity();
        entity.setReceivUserPhone(conversation.conversationId());
        EMMessage last = conversation.getLastMessage();
        JSONObject info = last == null ? null : last.getJSONObjectAttribute("userInfo");
        if (info == null) return entity;
        String side = last.direct() == EMMessage.Direct.SEND ? "receive" : "send";
        entity.setReceiveUserNick(info.optString(side + "UserNick", null));
        entity.setReceivrUserHead(info.optString(side + "UserHeadUrl", null));
        entity.setReceivrUserId(info.optString(side + "UserId", null));
        entity.setReceivUserPhone(info.optString(side + "UserPhone", conversation.conversationId()));
        entity.setSendImGoodType(Integer.parseInt(last.getStringAttribute("sendImGoodType", "0")));
        entity.setSendImGoodId(last.getStringAttribute("sendImGoodId", ""));
        return entity;
    }

    private static void openChat(Context context, String username, GoodUserEntity entity) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", username);
        intent.putExtra("goodUserEntity", entity);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
