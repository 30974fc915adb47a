// Stand-in for com.hyphenate.easeui.widget.EaseChatMessageList (Easemob EaseUI kit): the messages
// of one conversation, one text row each (own messages on the right, others' with the sender).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView itself in this stub, whereas EaseUI's message list is a RelativeLayout wrapping a
 * ListView and a swipe-refresh layout.
 */
public class EaseChatMessageList extends ListView {
    private final List<EMMessage> messages = new ArrayList<>();
    private EMConversation conversation;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            EMMessage message = messages.get(position);
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setPadding(24, 12, 24, 12);
            row.setText(mine ? message.getBody().getMessage() : message.getFrom() + ": " + message.getBody().getMessage());
            return row;
        }
    };

    public EaseChatMessageList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /**
     * Takes the conversation object directly, whereas EaseUI's init takes the chat id, the chat
     * type and a custom row provider.
     */
    public void init(EMConversation conversation) {
        this.conversation = conversation;
        refresh();
    }

    public void refresh() {
        messages.clear();
        if (conversation != null) messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) setSelection(messages.size() - 1);
    }
}
