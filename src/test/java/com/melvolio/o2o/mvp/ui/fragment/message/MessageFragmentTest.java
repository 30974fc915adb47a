/*
 * Robolectric tests of the messages tab: IM conversations and chat, the notice lists, contacts,
 * and the IM session following app login. setUp logs in a technician before launching
 * MainActivity, so the main screen starts with a session. Each test then either delivers IM
 * messages through EMClient's chat manager or seeds server rows with put and server(). Next it
 * opens tab 3 and checks the views, the screens started, and the resulting server or IM state. The
 * fields me and main are shared by the steps of one test; the login test replaces main with a
 * freshly launched screen.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import static com.melvolio.o2o.SocialSteps.find;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.tab;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.chat.ui.act.ChatActivity;
import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The messages tab: IM conversations and private chat, the three notice lists, the contacts. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * The logged-in technician's server record. Its id is the IM user name and the userId of every
     * seeded row.
     */
    private JSONObject me;
    /**
     * Set in setUp and replaced in theImSessionFollowsTheAppLoginAndLogout after the stored user
     * is cleared.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        main = launchApp();
    }

    /** The answers the main screen still waits for (the user's profile among them) land in this test, not in the next one. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    /** A customer's IM message as the other app sends it (ChatFragment: userInfo of the sender). */
    private static EMMessage fromCustomer(String text) throws Exception {
        // Built as a send to the current user, then setFrom makes it arrive as an incoming message
        // whose conversation is keyed by "8801".
        EMMessage message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        message.setFrom("8801");
        // The chat screen shows the sender's nick from this userInfo attribute, which is why the
        // chat test finds "王女士".
        org.json.JSONObject info = new org.json.JSONObject();
        info.put("sendUserNick", "王女士");
        info.put("sendUserPhone", "13700000001");
        message.setAttribute("userInfo", info);
        // sendMessageType "1" marks plain text. The card test overrides it with "2", and the call
        // notice it expects carries "3".
        message.setAttribute("sendMessageType", "1");
        return message;
    }

    private ListView conversations() {
        // The conversation list is the first child of the tab's container view.
        return (ListView) ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void aCustomersMessageLightsTheTabAndIsAnsweredInItsChat() throws Exception {
        // Delivered before the tab is opened, so only the unread mark on the tab can show it.
        EMClient.getInstance().chatManager().deliverMessage(fromCustomer("师傅几点到？"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_message).getVisibility());

        tab(main, 3);
        ListView list = conversations();
        // A row reads sender, unread count in brackets, a newline, then the last message: here 1
        // unread from 8801.
        assertTrue(texts(list).contains("8801 (1)\n师傅几点到？"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        ChatActivity chat = (ChatActivity) next(main);
        assertTrue(texts(chat).contains("王女士"));
        assertTrue(texts(chat).contains("8801: 师傅几点到？"));

        // Sending a reply marks the chat read. The asserts check the sent message's text and
        // SUCCESS status, that it is from the technician's id as a string, and that the total
        // unread count is 0.
        editText(chat).setText("下午三点到");
        button(chat, "发送").performClick();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("8801");
        EMMessage reply = conversation.getLastMessage();
        assertEquals("下午三点到", reply.getBody().getMessage());
        assertEquals(EMMessage.Status.SUCCESS, reply.status());
        assertEquals(String.valueOf(me.getIntValue("id")), reply.getFrom());
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void aGoodsCardOpensTheGoodsAndAVoiceCallLeavesACallNotice() throws Exception {
        EMMessage card = fromCustomer("[商品]");
        card.setAttribute("sendMessageType", "2");
        card.setAttribute("good", new org.json.JSONObject().put("goodid", "7").put("goodName", "压缩机"));
        EMClient.getInstance().chatManager().deliverMessage(card);
        // Opens the chat directly with the extras the app builds from the conversation. The
        // controller is kept so the chat can be paused and resumed later.
        Intent open = new Intent(main, ChatActivity.class).putExtra("userId", "8801")
                .putExtra("goodUserEntity", com.melvolio.o2o.chat.utils.Constant.getGoodUserEntityData(
                        EMClient.getInstance().chatManager().getConversation("8801")));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chat = controller.get();
        ListView messages = find(chat.getWindow().getDecorView(), com.hyphenate.easeui.widget.EaseChatMessageList.class, null);
        messages.performItemClick(messages.getChildAt(0), 0, 0);
        // getNextStartedActivity also removes the goods intent, so next(chat) below sees the call
        // screen, not this one. The card's goodid "7" arrives as int 7.
        assertEquals(7, shadowOf(chat).getNextStartedActivity().getIntExtra("GOODS_ID", 0));

        button(chat, "+").performClick();
        button(chat, "语音").performClick();
        Activity call = next(chat);
        assertTrue(call instanceof VoiceCallActivity);
        assertTrue(texts(call).contains("正在等待对方接受邀请"));
        call.findViewById(R.id.btn_call_hangup).performClick();
        // The notice is read only after the chat goes through pause and resume, the lifecycle it
        // passes when the call screen closes.
        controller.pause().resume();

        EMMessage notice = EMClient.getInstance().chatManager().getConversation("8801").getLastMessage();
        // Hanging up before the other side answers leaves a cancelled-call notice of type "3" as
        // the conversation's last message.
        assertEquals("[语音通话] 已取消", notice.getBody().getMessage());
        assertEquals("3", notice.getStringAttribute("sendMessageType"));
    }

    @Test
    public void theHeadersOpenTheNoticeListsAndReadingGoodsNewsClearsItsDot() {
        // Seeds one system notice for the technician. The row is later found by its content and
        // must show its title.
        put("message", "{userId:" + me.get("id") + ",kind:'system',iStext:'0',title:'平台公告',content:'五一放假安排'}");
        // A set isReadMessageGoods flag shows the goods-news dot. Opening the goods list must
        // reset the flag to 0 on the server.
        TestSupport.server().find("user", me.getIntValue("id")).put("isReadMessageGoods", 1);
        tab(main, 3);
        TestSupport.waitFor(() -> main.findViewById(R.id.image_point2).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.tv_message_sys).performClick();
        Activity system = next(main);
        assertTrue(texts(system).contains("系统消息"));
        assertTrue(texts(row((RecyclerView) system.findViewById(R.id.recycler_view), "五一放假安排")).contains("平台公告"));

        main.findViewById(R.id.tv_message_good).performClick();
        Activity goods = next(main);
        assertTrue(texts(goods).contains("商品消息"));
        TestSupport.waitFor(() -> TestSupport.server().find("user", me.getIntValue("id")).getIntValue("isReadMessageGoods") == 0);

        JSONObject[] repairs = {RepairOrders.hallOrder(), RepairOrders.hallOrder()};
        // The second order gets a different type name, so each row's type line is checked against
        // its own order. Rows are matched by order number.
        repairs[1].put("typeName", "洗衣机维修");
        for (JSONObject order : repairs) {
            order.put("userId", me.get("id"));
        }
        main.findViewById(R.id.tv_message_maintain).performClick();
        Activity repairNews = next(main);
        for (JSONObject order : repairs) {
            View row = row((RecyclerView) repairNews.findViewById(R.id.recycler_view), "订单编号：" + order.getString("orderSn"));
            // The row's texts double as the failure message, showing what the row did hold.
            assertTrue(texts(row), texts(row).contains("类型：" + order.getString("typeName")));
        }
    }

    @Test
    public void contactsAreListedAndOneIsRenamed() {
        put("contact", "{userId:" + me.get("id") + ",mobile:'13800000001',name:'张三',isExist:'0'}");
        tab(main, 3);
        main.findViewById(R.id.rb_contract).performClick();
        // Switching to the contacts button triggers a load, and settle lets its answer fill the
        // list.
        TestSupport.settle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        View zhang = row(list, "13800000001");
        assertTrue(texts(zhang).contains("张三"));

        zhang.findViewById(R.id.tv_name_modity).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_pwd)).setText("老张");
        dialog.findViewById(R.id.tv_dilog_ok).performClick();
        // The row is looked up again on every try because the list rebinds after the rename. It
        // must show the name with the new nickname in brackets, and the server contact must hold
        // the nickname.
        TestSupport.waitFor(() -> texts(row(list, "13800000001")).contains("张三(老张)"));
        assertEquals("老张", TestSupport.server().where("contact", "mobile", "13800000001").get(0).getString("nickname"));
    }

    @Test
    public void theImSessionFollowsTheAppLoginAndLogout() {
        // The stored user is cleared and the app relaunched, so no IM user is logged in.
        com.melvolio.o2o.mvp.model.entity.TosUserInfo.getInstance().clear();
        main = launchApp();
        assertEquals(null, EMClient.getInstance().getCurrentUser());
        tab(main, 3);
        // Opening the messages tab while logged out starts the login screen.
        Activity login = next(main);
        String phone = TestSupport.newPhone();
        JSONObject user = TestSupport.registeredUser(phone, "secret1");
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login_submit).performClick();
        TestSupport.waitFor(login::isFinishing);
        // After login the IM user name is the app user's id.
        assertEquals(user.getString("id"), EMClient.getInstance().getCurrentUser());

        tab(main, 4);
        main.findViewById(R.id.iv_sett).performClick();
        Activity settings = next(main);
        find(settings.getWindow().getDecorView(), Button.class, "退出登录").performClick();
        TestSupport.waitFor(settings::isFinishing);
        // Logging out from the settings screen also ends the IM session.
        assertEquals(null, EMClient.getInstance().getCurrentUser());
    }

    private static EditText editText(Activity activity) {
        return find(activity.getWindow().getDecorView(), EditText.class, null);
    }

    private static Button button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), Button.class, text);
    }
}
