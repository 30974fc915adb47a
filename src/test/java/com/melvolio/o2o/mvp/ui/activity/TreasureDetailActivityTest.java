/*
 * Walks a logged-in technician through the plans flow end to end: a plan type and a plan are put
 * on the test server, then the test goes from the home tab to the plan list, the type's list and
 * the plan's detail, enrols, comments, and opens the same plan from the mall. Each screen is taken
 * with next() from the one that started it. waitFor polls until the server's answers reach the
 * screen's texts, and tearDown settles any answers still pending.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.homeHead;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plans (乐宝): from the home tab to a type's plans, a plan's enrolment and comments; the mall's scene plan. */
@RunWith(RobolectricTestRunner.class)
public class TreasureDetailActivityTest {

    @After
    public void tearDown() {
        // Lets answers still in flight land here rather than in the next test.
        TestSupport.settle();
    }

    @Test
    public void aPlanFromTheHomeTabIsEnrolledAndCommentedAndTheMallOpensItToo() {
        JSONObject me = TestSupport.loggedInTechnician();
        // The nanoTime suffix keeps this type's and this plan's names unique, so row() matches
        // them and not rows that other tests put on the same server.
        JSONObject type = put("planType", "{name:'空调方案" + System.nanoTime() + "'}");
        JSONObject plan = put("plan", "{title:'中央空调清洗" + System.nanoTime() + "',descriptions:'一天完工',content:'拆洗风机盘管',typeId:" + type.get("id") + "}");
        MainActivity main = launchApp();

        homeHead(main).findViewById(R.id.ll_monks).performClick();
        Activity plans = next(main);
        RecyclerView list = (RecyclerView) plans.findViewById(R.id.rv_list);
        // The plan's row is looked up in the full list before any type is chosen.
        row(list, plan.getString("title"));
        // The type's row in the outer list is itself a RecyclerView, so the type name is looked up
        // again inside it to reach the item that takes the click.
        row((RecyclerView) row(list, type.getString("name")), type.getString("name")).performClick();
        Activity byType = next(plans);
        row((RecyclerView) byType.findViewById(R.id.rv_list), plan.getString("title")).performClick();
        Activity detail = next(byType);
        // The detail joins title, description, content and the enrol count with blank lines; a new
        // plan starts at 0 enrolled.
        TestSupport.waitFor(() -> texts(detail).contains(plan.getString("title") + "\n\n一天完工\n\n拆洗风机盘管\n\n0人已报名"));

        // Enrolling raises the count to 1, records a planEnroll row whose userId is this
        // technician, and disables the button.
        detail.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> texts(detail).contains("1人已报名"));
        assertEquals(me.getIntValue("id"), TestSupport.server().where("planEnroll", "plansId", plan.get("id")).get(0).getIntValue("userId"));
        assertFalse(detail.findViewById(R.id.tv_confirm).isEnabled());
        EditText input = (EditText) detail.findViewById(R.id.et_input);
        input.setText("什么时候能上门");
        // The comment is sent through the keyboard's send action; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment shows as the nickname, a full-width colon and the text.
        TestSupport.waitFor(() -> texts(detail).contains(me.get("nickname") + "：什么时候能上门"));
        assertEquals("什么时候能上门", TestSupport.server().where("planComment", "plansId", plan.get("id")).get(0).getString("content"));

        homeHead(main).findViewById(R.id.ll_goods).performClick();
        Activity mall = next(main);
        GoodsSteps.clickRow(mall, plan.getString("title"));
        Activity scene = next(mall);
        // The mall opens the plan in SceneRecommendDetailActivity, which shows the same three
        // texts without the enrol count.
        assertTrue(scene instanceof SceneRecommendDetailActivity);
        TestSupport.waitFor(() -> texts(scene).contains(plan.getString("title") + "\n\n一天完工\n\n拆洗风机盘管"));
    }
}
