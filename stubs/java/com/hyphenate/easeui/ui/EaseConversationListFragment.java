// Stand-in for com.hyphenate.easeui.ui.EaseConversationListFragment (Easemob EaseUI kit, in the
// form this app used, with the set of groups that have an @-mention for the user). Lists the
// conversations of the in-process IM cloud, newest first, one text row each: name, last message,
// unread count and an @ mark.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    /** Groups with an @-mention for the user; shared by every list, as the app fills it from any instance. */
    private static final Set<String> AT_GROUPS = Collections.synchronizedSet(new HashSet<String>());

    /**
     * A plain ListView in this stub, whereas EaseUI declares this field as its own
     * EaseConversationList widget.
     */
    protected ListView conversationListView;
    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<EMConversation> adapter;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationListView = new ListView(getActivity());
        adapter = new ArrayAdapter<EMConversation>(getActivity(), android.R.layout.simple_list_item_1, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view).setText(describe(getItem(position)));
                return view;
            }
        };
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof EMConversation && listItemClickListener != null) {
                    listItemClickListener.onListItemClicked((EMConversation) item);
                }
            }
        });
        return conversationListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reloads the conversations; does nothing while this list has no view. */
    public void refresh() {
        if (adapter == null) return;
        conversations.clear();
        // Takes every conversation, including ones with no messages; EaseUI's fragment lists only
        // conversations that hold at least one message.
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
        adapter.notifyDataSetChanged();
    }

    public Set<String> getAtGroupSet() {
        return AT_GROUPS;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    private String describe(EMConversation conversation) {
        String name = conversation.conversationId();
        EMGroup group = EMClient.getInstance().groupManager().getGroup(name);
        if (group != null) name = group.getGroupName();
        StringBuilder text = new StringBuilder(name);
        if (AT_GROUPS.contains(conversation.conversationId())) text.append(" [有人@我]");
        int unread = conversation.getUnreadMsgCount();
        if (unread > 0) text.append(" (").append(unread).append(')');
        EMMessage last = conversation.getLastMessage();
        if (last != null) text.append('\n').append(last.getBody().getMessage());
        return text.toString();
    }
}
