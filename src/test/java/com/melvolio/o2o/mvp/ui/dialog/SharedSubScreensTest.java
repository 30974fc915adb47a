/*
 * Robolectric tests that drive the dialogs and small screens many screens share, against the
 * in-memory server reached through TestSupport. setUp logs a technician in and builds a bare
 * AppCompatActivity as host, so each test starts from that session and context. Screens open
 * through SocialSteps.open and their visible text is read with texts. Work that finishes later is
 * awaited with TestSupport.waitFor, and tearDown settles whatever is still pending. Most tests
 * check both what the screen shows and what the server stored or changed.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import static com.melvolio.o2o.SocialSteps.open;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.CommunityLiveActivity;
import com.melvolio.o2o.mvp.ui.activity.ServiceConsultActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.FeelBackDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserInfo.ImageShowActivity;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchAboutUserFragment;
import com.melvolio.o2o.mvp.ui.fragment.mine.ServerRepairFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Sub-screens shared by many screens: the reminder, the custom dialog, the big image, the live start and placeholders. */
@RunWith(RobolectricTestRunner.class)
public class SharedSubScreensTest {
    /**
     * A bare activity used as the Context for intents and dialogs; the live test also reads the
     * next activity it started.
     */
    private Activity host;
    private JSONObject me;

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    @Before
    public void setUp() {
        // The live test uses this user's id as the live's owner, so the login has to happen before
        // any test body runs.
        me = TestSupport.loggedInTechnician();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theReminderConfirmsASubmittedQuestionAndClosesItsScreen() {
        // The goodsId 7 sent here is the same key the last assertion uses to find the stored
        // consult row.
        Activity consult = open(new Intent(host, ServiceConsultActivity.class).putExtra("goodsId", 7).putExtra("goodsName", "压缩机"));
        ((EditText) consult.findViewById(R.id.et_mark)).setText("有没有三年质保？");
        consult.findViewById(R.id.tv_save).performClick();
        // The reminder appears only after the submission is answered, so the test polls until a
        // dialog exists and is showing instead of reading it at once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(texts(remind.getWindow().getDecorView()).contains("提交成功"));
        // One confirm tap has to do two things: dismiss the reminder and finish the consult screen
        // behind it.
        remind.findViewById(R.id.tv_confirm).performClick();
        assertFalse(remind.isShowing());
        assertTrue(consult.isFinishing());
        // get(0) expects at least one consult row stored for goods 7, and its remark must be
        // exactly the text typed into et_mark.
        assertEquals("有没有三年质保？", TestSupport.server().where("consult", "goodsId", 7).get(0).getString("remark"));
    }

    @Test
    public void theCustomDialogShowsWhatTheBuilderGotAndReportsTheButton() {
        // A one-element array lets the lambda record the button. It starts at 0 so that it differs
        // from BUTTON_POSITIVE, which is -1.
        int[] pressed = {0};
        CustomDialog dialog = new CustomDialog.Builder(host).setTitle("提示").setMessage("确定删除吗？")
                .setPositiveButton("确定", (DialogInterface d, int which) -> pressed[0] = which)
                .setNegativeButton("取消").create();
        dialog.show();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("提示") && shown.contains("确定删除吗？") && shown.contains("取消"));
        // The confirm view must call the positive listener with BUTTON_POSITIVE and then dismiss
        // the dialog.
        dialog.findViewById(R.id.btn_customdialog_confirm).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, pressed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBigImageClosesOnATap() {
        Activity image = open(new Intent(host, ImageShowActivity.class).putExtra("imageurl", "http://127.0.0.1:9/head.png"));
        image.findViewById(R.id.siv_big_head_img).performClick();
        TestSupport.settle();  // ButterKnife lets the next click through once the main looper ran
        assertTrue(image.isFinishing());
    }

    @Test
    public void aLiveStartsOnlyOnceTheScreenDirectionIsChosenAndFinishes() {
        // A reserved id ties the live row and the liveViewer row to the same article.
        int articleId = TestSupport.server().nextId();
        // The live starts at status 0. Later assertions expect 1 once the live is on air and 2
        // after it ends.
        JSONObject live = TestSupport.server().insert("live", JSON.parseObject("{userId:" + me.get("id") + ",articleId:" + articleId + ",name:'我的直播',liveStatus:0}"));
        JSONObject viewer = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // Registering a second user as a viewer gives the live screen an entry message to show
        // ("<nickname> 进入直播间").
        TestSupport.server().insert("liveViewer", JSON.parseObject("{articleId:" + articleId + ",userId:" + viewer.get("id") + "}"));
        CommunityOrientationDialog dialog = new CommunityOrientationDialog(host, R.style.TranslucentTheme);
        dialog.setArticleId(articleId);
        dialog.show();
        // Without a chosen direction, start only shows the toast and leaves the dialog open.
        dialog.findViewById(R.id.btn_start).performClick();
        assertEquals("请选择录制模式", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Picking horizontal first lets the same start tap dismiss the dialog and start the live
        // screen, which must then request landscape.
        dialog.findViewById(R.id.iv_horizontal).performClick();
        dialog.findViewById(R.id.btn_start).performClick();
        assertFalse(dialog.isShowing());
        Activity screen = open(shadowOf(host).getNextStartedActivity());
        assertTrue(screen instanceof CommunityLiveActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        TestSupport.waitFor(() -> texts(screen).contains(viewer.get("nickname") + " 进入直播间"));
        // These checks read the object that insert returned, so they rely on it being the row the
        // server later updates.
        assertEquals(1, live.getIntValue("liveStatus"));
        assertEquals(1, live.getIntValue("screenType"));
        // The pushUrl is read from the row only after the live started, so it is the value the
        // server set at that point.
        assertTrue(texts(screen).contains("推流 " + live.getString("pushUrl") + "（横屏）"));

        // Ending the live sets its status to 2 on the server, and the screen finishes.
        screen.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> live.getIntValue("liveStatus") == 2);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePlaceholderScreensComeUp() {
        Activity complaint = open(new Intent(host, FeelBackDetailActivity.class));
        assertTrue(texts(complaint).contains("投诉详情"));
        complaint.findViewById(R.id.btn_back).performClick();
        TestSupport.settle();
        assertTrue(complaint.isFinishing());
        // Each fragment gets its own fresh host activity. commitNow attaches it at once, so
        // getView can be checked without waiting.
        for (Fragment fragment : new Fragment[]{new SearchAboutUserFragment(), new ServerRepairFragment()}) {
            AppCompatActivity holder = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            holder.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(fragment.getView());
        }
    }
}
