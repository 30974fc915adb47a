/*
 * Robolectric tests of the community entries in MainActivity's home header and my tab. Each test
 * first puts rows into the test server (lives, viewers, news, config) and then calls launchApp. It
 * moves on by clicking, taking the activity each tap started with next, and finding list rows by
 * their text with row. After each step it checks both the screen text and the server tables. For
 * example, joining and leaving a live adds and removes this user's liveViewer row.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import static com.melvolio.o2o.SocialSteps.homeHead;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.tab;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.CommunityLiveRoomActivity;
import com.melvolio.o2o.mvp.ui.activity.CommunityPlayActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The community entries of the home and my tabs: live rooms, news and articles, the partner invitation. */
@RunWith(RobolectricTestRunner.class)
public class MajorFragmentCommunityTest {
    private JSONObject me;
    /**
     * The user who hosts the live in the first test. It is a server row, not an activity.
     */
    private JSONObject host;

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        host = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
    }

    @Test
    public void aLiveRoomIsWatchedAndAnEndedOnePlayedBack() {
        // The nanoTime suffix makes the name unique, so row matches only this room even if the
        // server holds other lives.
        String live = "直播修空调" + System.nanoTime();
        int articleId = TestSupport.server().nextId();
        // liveStatus 1 with a playUrl puts this live on air. The starting viewerNum of 3 feeds the
        // "4人看过" expected later.
        put("live", "{userId:" + host.get("id") + ",articleId:" + articleId + ",name:'" + live + "',liveStatus:1,viewerNum:3,playUrl:'rtmp://live.example/" + articleId + "'}");
        JSONObject ended = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // The second user is already a viewer of the running live, so after this user joins the
        // viewer list must hold 2 entries.
        put("liveViewer", "{articleId:" + articleId + ",userId:" + ended.get("id") + "}");
        int endedId = TestSupport.server().nextId();
        // This live has status 0. Tapping it opens CommunityLiveRoomActivity rather than the play
        // screen.
        put("live", "{userId:" + ended.get("id") + ",articleId:" + endedId + ",name:'冰箱维修课',liveStatus:0,viewerNum:12}");
        MainActivity main = launchApp();

        homeHead(main).findViewById(R.id.tv_live).performClick();
        Activity rooms = next(main);
        row((RecyclerView) rooms.findViewById(R.id.rv_list), live).performClick();
        Activity playing = next(rooms);
        assertTrue(playing instanceof CommunityPlayActivity);
        RecyclerView viewers = (RecyclerView) playing.findViewById(R.id.rv_list);
        TestSupport.waitFor(() -> viewers.getAdapter().getItemCount() == 2);
        assertEquals(1, TestSupport.server().where("liveViewer", "userId", me.get("id")).size());
        // The expected "4人看过" is the viewerNum of 3 plus this user's own entry.
        TestSupport.waitFor(() -> texts(playing).contains(live + "\n主播：" + host.get("nickname") + "  4人看过"));
        assertTrue(texts(playing).contains("播放 rtmp://live.example/" + articleId));
        playing.findViewById(R.id.iv_left).performClick();
        // Leaving through iv_left must delete only this user's viewer row. The other viewer's row
        // stays, which is the count of 1 checked next.
        TestSupport.waitFor(() -> TestSupport.server().where("liveViewer", "userId", me.get("id")).isEmpty());
        assertEquals(1, TestSupport.server().where("liveViewer", "articleId", articleId).size());

        // The rooms list is still open under the play screen, so it is used again here without
        // reopening it.
        row((RecyclerView) rooms.findViewById(R.id.rv_list), "冰箱维修课").performClick();
        Activity room = next(rooms);
        assertTrue(room instanceof CommunityLiveRoomActivity);
        row((RecyclerView) room.findViewById(R.id.rv_list), "冰箱维修课\n12看过").performClick();
        assertEquals(endedId, next(room).getIntent().getIntExtra("articleId", 0));
    }

    @Test
    public void myLiveRoomNeedsTheLivePermission() {
        MainActivity main = launchApp();
        // Index 4 is the my tab and index 0 the home tab.
        tab(main, 4);
        row((RecyclerView) main.findViewById(R.id.rv_mine), "我的直播").performClick();
        assertEquals("暂未开通直播权限", ShadowToast.getTextOfLatestToast());

        // livePromise is set on the server row. Switching tabs away and back makes the my tab read
        // the user again, so the same tap now opens the live room.
        TestSupport.server().find("user", me.getIntValue("id")).put("livePromise", 1);
        tab(main, 0);
        tab(main, 4);
        row((RecyclerView) main.findViewById(R.id.rv_mine), "我的直播").performClick();
        Activity room = next(main);
        assertEquals(me.getIntValue("id"), room.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void newsAreReadByKindAndThePartnerInvitationIsShown() {
        put("news", "{type:1,title:'招聘空调师傅',content:'广州天河，月薪面议'}");
        put("news", "{type:2,title:'平台动态一则',content:'新功能上线'}");
        // The partner invitation shows these config values, which are checked in its screen's text
        // at the end.
        TestSupport.server().config.put("shareAttractBusiness", JSON.parseObject("{title:'邀请合作商',contents:'一起接单',url:'http://invite.example/'}"));
        MainActivity main = launchApp();

        homeHead(main).findViewById(R.id.tv_news_more).performClick();
        Activity news = next(main);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.rv_news);
        // This row call only confirms the type-2 news is listed before filtering. Its return value
        // is not used.
        row(list, "平台动态一则");
        // tv_recruit narrows the list to the type-1 news. settle lets that reload finish before
        // the rows are searched again.
        news.findViewById(R.id.tv_recruit).performClick();
        TestSupport.settle();
        row(list, "招聘空调师傅").performClick();
        Activity article = next(news);
        assertTrue(texts(article).contains("招聘空调师傅\n\n广州天河，月薪面议"));
        // After filtering, the type-2 item must be gone from the news screen.
        assertFalse(texts(news).contains("平台动态一则"));

        homeHead(main).findViewById(R.id.rl_cooperation_new).performClick();
        assertTrue(texts(next(main)).contains("邀请合作商\n一起接单\nhttp://invite.example/"));
    }
}
