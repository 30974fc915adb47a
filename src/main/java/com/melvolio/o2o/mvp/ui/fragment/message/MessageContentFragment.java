/*
 * Shows the chat conversation list, built on BaseEmListMessage, with a header of three
 * message-category entries. initListenItemClick adds that header and wires each entry to post a
 * MessageClickChangeEvent, open the matching message list and record a click key. It also sends
 * conversation taps to ChatActivity. The chat client's message listener is registered on resume
 * and removed on stop. messgeClickChange sets the header's indicator images from an "x:y" string.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.chat.ui.act.BaseEmListMessage;
import com.melvolio.o2o.chat.ui.act.ChatActivity;
import com.melvolio.o2o.chat.utils.Constant;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.event.home.MessageClickChangeEvent;

import org.simple.eventbus.EventBus;

public class MessageContentFragment extends BaseEmListMessage implements EaseConversationListFragment.EaseConversationListItemClickListener {
    private View headview;
    private ImageView image_point1, image_point2, image_point3;
    /**
     * Set to true on each resume; nothing in this class sets it back to false.
     */
    public static boolean isCreatFragment = false;

    @Override
    protected void refreshImList() {
        // Refreshes only once the list view and its adapter exist, so a request that arrives
        // before setup is dropped.
        if (conversationListView != null && conversationListView.getAdapter() != null) {
            refresh();

        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and removed in onStop.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        isCreatFragment = true;


    }

    @Override
    protected void initListenItemClick() {
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.item_message_head, null);
        image_point1 = (ImageView) headview.findViewById(R.id.image_point1);
        image_point2 = (ImageView) headview.findViewById(R.id.image_point2);
        image_point3 = (ImageView) headview.findViewById(R.id.image_point3);

        headview.findViewById(R.id.tv_message_sys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header entry posts the event with its category number (1, 2 or 3) and then
                // opens the list for that same number, so the event and the screen agree.
                EventBus.getDefault().post(new MessageClickChangeEvent(null,1,false));
                Navigation.goNewMessageList(getActivity(),1);
                TosEvent.setTosEventClick("event_click_50");

            }
        });
        headview.findViewById(R.id.tv_message_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageClickChangeEvent(null,2,false));
                Navigation.goNewMessageList(getActivity(),2);
                TosEvent.setTosEventClick("event_click_51");

            }
        });
        headview.findViewById(R.id.tv_message_maintain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageClickChangeEvent(null,3,false));
                Navigation.goNewMessageList(getActivity(),3);
                TosEvent.setTosEventClick("event_click_52");

            }
        });

        conversationListView.addHeaderView(headview);
        setConversationListItemClickListener(this);
        // The two chart buttons open test chat rooms with fixed ids through
        // Constant.testChatRoomView.
        btn_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.testChatRoomView(getActivity(), "13900000001", "371");

            }
        });
        btn_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.testChatRoomView(getActivity(), "13900000002", "422");


            }
        });

    }


    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Opens ChatActivity with the conversation id as userId and the user entity that Constant
     * derives from the conversation.
     */
    @Override
    public void onListItemClicked(final EMConversation conversation) {
        //点击聊天记录条目
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", conversation.conversationId()).putExtra("goodUserEntity", Constant.getGoodUserEntityData(conversation)));
    }


    public void messgeClickChange(String type) {
        // For example, "1:0" shows image_point2 and hides image_point3. Strings without ':' are
        // ignored. So are strings that split into other than two parts, such as "1:0:1", or "1:",
        // which split trims to one part. image_point1 is not changed here.
        if (!StringUtils.isEmpty(type) && type.contains(":")) {
            String[] gps = type.split(":");
            if (gps.length == 2) {
                image_point2.setVisibility(gps[0].equals("1") ? View.VISIBLE : View.GONE);
                image_point3.setVisibility(gps[1].equals("1") ? View.VISIBLE : View.GONE);
            }

        }

    }
}
