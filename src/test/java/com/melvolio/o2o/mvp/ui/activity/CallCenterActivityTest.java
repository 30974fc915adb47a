/*
 * Covers the help centre of the my tab. setUp puts a customer-service account in the server
 * config, logs in and launches the app, and each test starts from that main activity. One test
 * opens the centre from the tab's tool list, then checks the question list, an answer page, and
 * the popup that starts a group chat with the service account. The other opens the web chat page
 * straight from an intent and inspects the HTML it loads.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.open;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.tab;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help centre of the my tab: questions, answers and the ways to reach customer service. */
@RunWith(RobolectricTestRunner.class)
public class CallCenterActivityTest {
    /**
     * Launched fresh in setUp for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The customerService entry is set before the app launches. The chat test later expects
        // its easemobId as the userId extra and its nickname on screen.
        TestSupport.server().config.put("customerService", JSON.parseObject("{easemobId:'kefu01',nickname:'316客服'}"));
        TestSupport.loggedInTechnician();
        main = launchApp();
    }

    private Activity openHelpCentre() {
        tab(main, 4);
        row((RecyclerView) main.findViewById(R.id.rv_tool), "客服中心").performClick();
        return next(main);
    }

    @Test
    public void questionsAreAnsweredAndOnlineServiceOpensAChatWithTheServiceAccount() {
        Activity centre = openHelpCentre();
        RecyclerView normal = (RecyclerView) centre.findViewById(R.id.rv_normal);
        // The centre shows four common questions before tv_switch is tapped; the answer row is
        // clicked only after the switch.
        assertEquals(4, normal.getAdapter().getItemCount());
        centre.findViewById(R.id.tv_switch).performClick();
        row(normal, "如何提现？").performClick();
        Activity answer = next(centre);
        assertTrue(texts(answer).contains("在“我的”页面进入钱包"));

        centre.findViewById(R.id.tv_server).performClick();
        // A popup is not an activity, so it is fetched from the application's shadow as the latest
        // popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_online).performClick();
        Activity chat = next(centre);
        assertTrue(chat instanceof GroupChatActivity);
        assertTrue(texts(chat).contains("316客服"));
        assertEquals("kefu01", chat.getIntent().getStringExtra("userId"));
        // chatType 1 is expected for the service chat; getIntExtra's default of 0 would mean the
        // extra was never set.
        assertEquals(1, chat.getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void theVendorsWebChatOpensWithTheUsersNickname() {
        Intent intent = new Intent(main, ServiceChatActivity.class);  // Navigation.goServiceChatPage2
        Activity chat = open(intent);
        assertTrue(texts(chat).contains("316呼叫中心"));
        WebView page = (WebView) chat.findViewById(R.id.wv_chat);
        // The web chat is loaded from an HTML string with a base URL, so the test searches the
        // data of the shadow's last loadDataWithBaseURL call for the nickName field.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("nickName"));
        assertFalse(chat.isFinishing());
    }
}
