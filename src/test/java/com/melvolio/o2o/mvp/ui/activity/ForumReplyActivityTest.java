/*
 * Exercises the forum screens from the home tab down to a comment's replies. setUp seeds the test
 * server with a classify under a unique name, a post by another user and one top-level comment,
 * then launches the app for a logged-in technician. openComment walks home head, classify list,
 * post detail and comment replies. Each step clicks a row found by its text and takes the activity
 * it started with next. Tests then like, reply, delete and validate, checking both the list rows
 * and the server's forum tables.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.homeHead;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The forum: from the home tab to a post, its comments and the replies to a comment. */
@RunWith(RobolectricTestRunner.class)
public class ForumReplyActivityTest {
    private JSONObject me;
    private JSONObject post;
    private JSONObject comment;
    private JSONObject classify;
    private MainActivity main;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        JSONObject other = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // nanoTime makes the classify name unique, so the home-head row lookup cannot hit a
        // classify left by another test.
        classify = put("forumClassify", "{name:'维修交流" + System.nanoTime() + "'}");
        post = put("forumPost", "{classifyId:" + classify.get("id") + ",userId:" + other.get("id") + ",title:'压缩机不启动',content:'怎么查'}");
        // mainId and parentId of 0 make this a top-level comment; replies sent later carry its id
        // as mainId.
        comment = put("forum", "{postId:" + post.get("id") + ",mainId:0,parentId:0,userId:" + other.get("id") + ",companyName:'甲维修部',content:'先查启动电容'}");
        // Launched only after seeding, so the home head's first load already includes the
        // classify.
        main = launchApp();
    }

    private Activity openComment() {
        row((RecyclerView) homeHead(main).findViewById(R.id.rv_forum), this.classify.getString("name")).performClick();
        Activity classify = next(main);
        row((RecyclerView) classify.findViewById(R.id.rv_list), "怎么查").performClick();
        Activity detail = next(classify);
        // The detail joins title and content with a blank line; finding that text confirms the
        // right post opened.
        assertTrue(texts(detail).contains("压缩机不启动\n\n怎么查"));
        row((RecyclerView) detail.findViewById(R.id.rv_list), "先查启动电容").performClick();
        return next(detail);
    }

    private static void send(Activity replies, String text) {
        EditText input = (EditText) replies.findViewById(R.id.et_content);
        input.setText(text);
        // Sending goes through the keyboard's send action, not a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.settle();
    }

    @Test
    public void aCommentIsLikedAnsweredAndTheOwnAnswerDeleted() {
        Activity replies = openComment();
        RecyclerView list = (RecyclerView) replies.findViewById(R.id.rv_reply);
        View head = row(list, "先查启动电容");
        assertTrue(texts(head).contains("甲维修部"));
        head.findViewById(R.id.tv_like).performClick();
        // The row is looked up again instead of reusing head, because the list may rebind and
        // replace that view.
        TestSupport.waitFor(() -> "1".equals(((android.widget.TextView) row(list, "先查启动电容").findViewById(R.id.tv_like)).getText().toString()));
        // Exactly one like is stored against the comment's id.
        assertEquals(1, TestSupport.server().where("forumLike", "likeId", comment.get("id")).size());

        send(replies, "电容换了还是不行");
        TestSupport.waitFor(() -> rowShows(list, "电容换了还是不行"));
        JSONObject reply = TestSupport.server().where("forum", "content", "电容换了还是不行").get(0);
        // The reply is filed under the comment through mainId and owned by the logged-in
        // technician.
        assertEquals(comment.getIntValue("id"), reply.getIntValue("mainId"));
        assertEquals(me.getIntValue("id"), reply.getIntValue("userId"));

        row(list, "电容换了还是不行").performClick();
        // Clicking one's own reply opens a popup; the application shadow hands back the latest one
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        TestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.server().where("forum", "content", "电容换了还是不行").isEmpty());
        // rowShows turns row's assertion failure into false, so the removed row can be checked
        // without throwing.
        assertTrue(!rowShows(list, "电容换了还是不行"));
    }

    @Test
    public void anEmptyReplyIsCaughtBeforeAnyRequest() {
        Activity replies = openComment();
        // The row count before sending, to show that the blank reply inserts nothing.
        int rows = TestSupport.server().table("forum").size();
        send(replies, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, TestSupport.server().table("forum").size());
    }

    @Test
    public void theMoreLinkListsThePostsOfEveryClassify() {
        homeHead(main).findViewById(R.id.tv_forum_more).performClick();
        Activity all = next(main);
        // The more link passes classifyId -1 rather than a real id, and the list still includes
        // the other user's post.
        assertEquals(-1, all.getIntent().getIntExtra("classifyId", 0));
        assertTrue(rowShows((RecyclerView) all.findViewById(R.id.rv_list), "怎么查"));
    }

    @Test
    public void theOwnPostIsDeletedFromMyPostsAndAnothersOffersNoDelete() {
        // A post owned by the technician, beside the other user's post seeded in setUp.
        JSONObject mine = put("forumPost", "{classifyId:" + classify.get("id") + ",userId:" + me.get("id") + ",title:'外机异响',content:'求助外机异响'}");
        row((RecyclerView) homeHead(main).findViewById(R.id.rv_forum), classify.getString("name")).performClick();
        Activity posts = next(main);
        row((RecyclerView) posts.findViewById(R.id.rv_list), "怎么查").performClick();
        // On another user's post the delete control tv_confirm is hidden.
        assertEquals(View.GONE, next(posts).findViewById(R.id.tv_confirm).getVisibility());

        // Switches to the tab at index 4, which holds the rv_mine list used next.
        tab(main, 4);
        row((RecyclerView) main.findViewById(R.id.rv_mine), "我的发帖").performClick();
        Activity myPosts = next(main);
        row((RecyclerView) myPosts.findViewById(R.id.rv_list), "求助外机异响").performClick();
        Activity detail = next(myPosts);
        TextView delete = (TextView) detail.findViewById(R.id.tv_confirm);
        assertEquals("删除帖子", delete.getText().toString());
        delete.performClick();
        // The detail closes itself once the delete succeeds.
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.server().find("forumPost", mine.getIntValue("id")) == null);
    }

    /**
     * row fails with an AssertionError when no row shows the text, and this turns that failure
     * into false. Any other exception still propagates.
     */
    private static boolean rowShows(RecyclerView list, String text) {
        try {
            row(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
