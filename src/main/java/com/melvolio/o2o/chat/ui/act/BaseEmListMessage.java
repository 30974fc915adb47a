package com.melvolio.o2o.chat.ui.act;

import android.os.Bundle;
import android.widget.Button;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.melvolio.o2o.event.home.MessageClickChangeEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * Base of the message tab's conversation list. Subclasses add their header and click handling in
 * initListenItemClick (the list exists by then), refresh the list in refreshImList, and show the
 * message read state ("goods:maintenance") posted by the message presenter in messgeClickChange.
 * messageListener refreshes the list when a message arrives; subclasses register it while shown.
 */
public abstract class BaseEmListMessage extends EaseConversationListFragment {
    /** Developer entries that open a test chat; not shown on the screen. */
    protected Button btn_chart1, btn_chart2;

    protected EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshImList();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btn_chart1 = new Button(getActivity());
        btn_chart2 = new Button(getActivity());
        initListenItemClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onMessageClickChange(MessageClickChangeEvent event) {
        if (event.isSuccess && conversationListView != null) {
            messgeClickChange(event.state);
        }
    }

    protected abstract void initListenItemClick();

    protected abstract void refreshImList();

    public abstract void messgeClickChange(String type);
}
