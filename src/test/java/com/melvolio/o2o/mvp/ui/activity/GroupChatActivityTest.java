/*
 * Tests the order group chat with the Hyphenate IM client. setUp logs a technician in, launches
 * the app and seeds a customer and an order with a fresh groupChatId. It also seeds the platform's
 * chatGroup row and creates the same two-member group in the IM client, so both sides agree.
 * openChatFromOrder opens the order detail, clicks its service button and starts what that click
 * launched. It returns the controller so a test can drive the chat's lifecycle. Tests cover the
 * mention picker round trip, the reminder rows written to the server, the member list's
 * private-chat rule and the login redirect without an IM session.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.find;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.open;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.start;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The order group chat: opened from the order, its members, @-mentions and their reminders. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {
    private JSONObject me;
    private JSONObject customer;
    private JSONObject order;
    private String groupId;
    private MainActivity main;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        main = launchApp();
        customer = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // nanoTime keeps each test's group id distinct in both the IM client and the server
        // tables.
        groupId = "G" + System.nanoTime();
        order = put("order", "{orderSn:'R1',userId:" + customer.get("id") + ",sellerUserId:" + me.get("id")
                + ",goodsType:4,goodsFrom:'0',orderStatus:8,cancelStatus:1,serviceType:0,typeId:31,typeName:'空调维修',"
                + "location:'广东省,广州市,天河区',totalAmount:120,groupChatId:'" + groupId + "'}");
        // the platform opens the order's group in the IM cloud and keeps its members
        put("chatGroup", "{groupId:'" + groupId + "',userIds:'" + me.get("id") + "," + customer.get("id") + "'}");
        // The group is created in the IM client with both member ids, so the chat title can count
        // two members.
        EMClient.getInstance().groupManager().createGroup(groupId, "空调维修群", order.getString("id"),
                Arrays.asList(me.getString("id"), customer.getString("id")));
    }

    /** The order's "contact" button, as Navigation.goOrderDetailPage opens the order. */
    private ActivityController<? extends Activity> openChatFromOrder() {
        Activity detail = open(new Intent(main, OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID, order.getIntValue("id")));
        detail.findViewById(R.id.tv_service).performClick();
        // The detail may start the chat only after an asynchronous step, so this waits for a
        // started intent before taking it.
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return start(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aMemberMentionedInTheOrderGroupGetsAReminder() {
        // A reminder of the technician's own for this group, which pausing the chat is expected to
        // clear.
        put("groupRemind", "{userId:" + me.get("id") + ",groupId:'" + groupId + "'}");
        ActivityController<? extends Activity> controller = openChatFromOrder();
        Activity chat = controller.get();
        assertTrue(chat instanceof GroupChatActivity);
        // The title shows the group name followed by its member count.
        assertTrue(texts(chat).contains("空调维修群(2)"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_orders).getVisibility());

        EditText input = find(chat.getWindow().getDecorView(), EditText.class, null);
        // Typing @ makes the chat start the member picker for a result.
        input.append("@");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity members = open(pick);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.rv_member);
        row(list, customer.getString("nickname")).performClick();
        assertTrue(members.isFinishing());
        // The picker's result is not passed back automatically here, so its result intent is
        // handed to the chat by hand.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        // The picked nickname is inserted after the @ with a trailing space.
        assertEquals("@" + customer.getString("nickname") + " ", input.getText().toString());

        find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(groupId).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        // The mentioned ids travel on the message as the toUserIds attribute; with one mention it
        // holds only the customer's id.
        assertEquals(customer.getString("id"), sent.getStringAttribute("toUserIds"));
        TestSupport.waitFor(() -> !TestSupport.server().where("groupRemind", "userId", customer.get("id")).isEmpty());
        // The reminder stored for the customer points at the IM message through its cid.
        assertEquals(sent.getMsgId(), TestSupport.server().where("groupRemind", "userId", customer.get("id")).get(0).getString("cid"));

        // leaving the chat reads my own reminders of the group
        controller.pause();
        TestSupport.waitFor(() -> TestSupport.server().where("groupRemind", "userId", me.get("id")).isEmpty());
    }

    @Test
    public void theMemberListOpensAPrivateChatButNotWithOneself() {
        Activity chat = openChatFromOrder().get();
        chat.findViewById(R.id.iv_member).performClick();
        Activity members = next(chat);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.rv_member);
        row(list, me.getString("nickname")).performClick();
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        // Choosing oneself only shows a toast and keeps the member list open.
        assertFalse(members.isFinishing());

        row(list, customer.getString("nickname")).performClick();
        Intent privateChat = shadowOf(members).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), privateChat.getComponent().getClassName());
        // A private chat reuses GroupChatActivity with chatType 1 and the other member's id.
        assertEquals(1, privateChat.getIntExtra("chatType", 0));
        assertEquals(customer.getString("id"), privateChat.getStringExtra("userId"));
    }

    @Test
    public void withoutAnImSessionTheChatAsksToLogIn() {
        // The app session stays, but the IM client is logged out, so the chat cannot start.
        EMClient.getInstance().logout(true);
        // Opens the chat directly through Navigation rather than from an order.
        Navigation.goGroupChatPage(main, 2, groupId, false);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
